/*
 * Receives one result object through onActivityResult, typed only as Object.
 */
package results;

public interface LaunchResultCallback {
    void onActivityResult(Object result);
}
