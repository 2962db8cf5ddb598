/*
 * Single-method test of whether one char matches.
 */
package text;

public interface CharPredicate {
    boolean matches(char c);
}
