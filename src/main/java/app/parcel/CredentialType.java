/*
 * Has one credential type, PUBLIC_KEY, whose wire string "public-key" is what gets parceled and
 * printed.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** The type of a credential; sent as a bare string (SwitchCreator type 4). */
public enum CredentialType implements Parcelable {
    PUBLIC_KEY("public-key");

    public static final Parcelable.Creator<CredentialType> CREATOR = new SwitchCreator(4);
    private final String value;

    CredentialType(String value) {
        this.value = value;
    }

    /**
     * With a single constant the loop makes one comparison: "public-key" returns PUBLIC_KEY, and
     * anything else, including null, throws InvalidCredentialTypeException.
     */
    public static CredentialType fromString(String value) throws InvalidCredentialTypeException {
        for (CredentialType item : values()) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        throw new InvalidCredentialTypeException("Unknown value " + value);
    }

    /** The wire string, which fromString takes back. */
    @Override
    public String toString() {
        return this.value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the string alone, without a header block.
        dest.writeString(this.value);
    }
}
