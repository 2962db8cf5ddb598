/*
 * Releases whatever the implementation holds when close is called.
 */
package resources;

public interface ResourceHolder {
    void close();
}
