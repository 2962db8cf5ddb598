package app.parcel;

/** The COSE algorithms a credential may name, each with its registered id. */
public enum Algorithm {
    ES256(-7),
    EDDSA(-8),
    ES384(-35),
    ES512(-36),
    PS256(-37),
    PS384(-38),
    PS512(-39),
    RS256(-257),
    RS384(-258),
    RS512(-259),
    RS1(-65535);

    private final int code;

    Algorithm(int code) {
        this.code = code;
    }

    /** The COSE algorithm id. */
    public int getCode() {
        return this.code;
    }
}
