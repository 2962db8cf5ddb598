/*
 * Names a built-in ("platform") or roaming ("cross-platform") authenticator; the string is what
 * travels in a parcel and what toString and fromString use.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** A built-in or roaming authenticator; sent as a bare string (SwitchCreator type 7). */
public enum AuthenticatorAttachment implements Parcelable {
    PLATFORM("platform"),
    CROSS_PLATFORM("cross-platform");

    public static final Parcelable.Creator<AuthenticatorAttachment> CREATOR = new SwitchCreator(7);
    private final String value;

    AuthenticatorAttachment(String value) {
        this.value = value;
    }

    /**
     * Returns the first constant whose wire string equals value; an unknown string such as
     * "roaming", or null, ends in UnsupportedAttachmentException.
     */
    public static AuthenticatorAttachment fromString(String value) throws UnsupportedAttachmentException {
        for (AuthenticatorAttachment item : values()) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        throw new UnsupportedAttachmentException("Unknown value " + value);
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
        // Sends the wire string only, not the constant's name or ordinal.
        dest.writeString(this.value);
    }
}
