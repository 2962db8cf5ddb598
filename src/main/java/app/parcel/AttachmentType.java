/*
 * Lists two attachment types whose wire strings are the same as AttachmentMode's, but which are
 * read back by SwitchCreator type 12 instead of 10.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** The attachment request options ask for; sent as a bare string (SwitchCreator type 12). */
public enum AttachmentType implements Parcelable {
    PLATFORM("platform"),
    CROSS_PLATFORM("cross-platform");

    public static final Parcelable.Creator<AttachmentType> CREATOR = new SwitchCreator(12);
    private final String value;

    AttachmentType(String value) {
        this.value = value;
    }

    /**
     * Looks the value up by wire string: "platform" gives PLATFORM; any other string, null
     * included, raises InvalidAttachmentTypeException after the loop finds no match.
     */
    public static AttachmentType fromString(String value) throws InvalidAttachmentTypeException {
        for (AttachmentType item : values()) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        throw new InvalidAttachmentTypeException("Unknown value " + value);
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
        // Writes the wire string alone, with no header block around it.
        dest.writeString(this.value);
    }
}
