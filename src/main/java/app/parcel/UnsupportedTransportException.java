package app.parcel;

/** Thrown by AuthenticatorTransport.fromString for a string that names no transport. */
public final class UnsupportedTransportException extends Exception {
    public UnsupportedTransportException(String message) {
        super(message);
    }
}
