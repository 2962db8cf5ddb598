/*
 * Called with the reader that has an image available.
 */
package imaging;

public interface ImageAvailableListener {
    void onImageAvailable(ImageReader reader);
}
