/*
 * Receives a call's result, of any type, through invoke.
 */
package callbacks;

public interface SuccessCallback {
    void invoke(Object result);
}
