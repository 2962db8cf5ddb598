package imaging;

public interface ImageReader {
    /** The newest image, or null when none is ready. */
    Object acquireLatestImage();
}
