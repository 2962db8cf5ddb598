/*
 * Receives an error message string through its single invoke method.
 */
package callbacks;

public interface ErrorCallback {
    void invoke(String message);
}
