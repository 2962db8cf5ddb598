package app.parcel;

/** Thrown by AttachmentType.fromString for a string that names no type. */
public final class InvalidAttachmentTypeException extends Exception {
    public InvalidAttachmentTypeException(String message) {
        super(message);
    }
}
