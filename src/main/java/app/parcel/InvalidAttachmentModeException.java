package app.parcel;

/** Thrown by AttachmentMode.fromString for a string that names no mode. */
public final class InvalidAttachmentModeException extends Exception {
    public InvalidAttachmentModeException(String message) {
        super(message);
    }
}
