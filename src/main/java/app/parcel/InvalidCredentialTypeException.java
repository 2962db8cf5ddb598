package app.parcel;

/** Thrown by CredentialType.fromString for a string that names no credential type. */
public final class InvalidCredentialTypeException extends Exception {
    public InvalidCredentialTypeException(String message) {
        super(message);
    }
}
