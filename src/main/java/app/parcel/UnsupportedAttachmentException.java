package app.parcel;

/** Thrown by AuthenticatorAttachment.fromString for a string that names no attachment. */
public final class UnsupportedAttachmentException extends Exception {
    public UnsupportedAttachmentException(String message) {
        super(message);
    }
}
