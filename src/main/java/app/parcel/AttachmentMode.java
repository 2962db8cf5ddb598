/*
 * Lists two attachment modes, each tied to one wire string that writeToParcel sends, toString
 * returns and fromString maps back to the constant.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** The attachment creation options ask for; sent as a bare string (SwitchCreator type 10). */
public enum AttachmentMode implements Parcelable {
    PLATFORM("platform"),
    CROSS_PLATFORM("cross-platform");

    public static final Parcelable.Creator<AttachmentMode> CREATOR = new SwitchCreator(10);
    private final String value;

    AttachmentMode(String value) {
        this.value = value;
    }

    /**
     * Compares the value with each constant's wire string: "cross-platform" gives CROSS_PLATFORM,
     * while the constant name "CROSS_PLATFORM" or null matches nothing and ends in
     * InvalidAttachmentModeException.
     */
    public static AttachmentMode fromString(String value) throws InvalidAttachmentModeException {
        for (AttachmentMode item : values()) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        throw new InvalidAttachmentModeException("Unknown value " + value);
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
        // Only the wire string is written, with no header block, unlike the AbstractSafeParcelable
        // types here.
        dest.writeString(this.value);
    }
}
