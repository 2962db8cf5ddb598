package app.parcel;

/** Thrown by ProtocolVersion.b for a number that names no version. */
public final class UnsupportedProtocolException extends Exception {
    public UnsupportedProtocolException(String message) {
        super(message);
    }
}
