/*
 * Accepts one image object to be queued by the implementation.
 */
package core;

public interface ImageSink {
    void enqueue(Object image);
}
