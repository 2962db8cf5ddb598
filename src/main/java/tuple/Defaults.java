/*
 * Enum with two constants, FIRST and SECOND, and no other members.
 */
package tuple;

public enum Defaults {
    FIRST,
    SECOND
}
