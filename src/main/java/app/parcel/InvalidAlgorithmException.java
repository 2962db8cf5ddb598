package app.parcel;

/** Thrown by CoseAlgorithm.fromValue for an id that names no supported COSE algorithm. */
public final class InvalidAlgorithmException extends Exception {
    public InvalidAlgorithmException(String message) {
        super(message);
    }
}
