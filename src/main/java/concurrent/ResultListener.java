/*
 * Receives the value that completes a pending result.
 */
package concurrent;

public interface ResultListener {
    void set(Object value);
}
