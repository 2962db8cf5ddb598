/*
 * Function interface mapping one Object to another through invoke.
 */
package util;

public interface Callback {
    Object invoke(Object value);
}
