/*
 * Maps the three protocol versions to the numbers 1 to 3; writeToParcel writes that bare int and
 * fromValue turns it back into a constant, so the two must stay in step.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** A protocol version. Sent as its bare number, no block (SwitchCreator type 27). */
public enum ProtocolVersion implements Parcelable {
    U2F_V1(1),
    U2F_V2(2),
    FIDO2(3);

    public static final Parcelable.Creator<ProtocolVersion> CREATOR = new SwitchCreator(27);
    private final int number;

    ProtocolVersion(int number) {
        this.number = number;
    }

    public static ProtocolVersion fromValue(int number) throws UnsupportedProtocolException {
        // Linear scan over the three constants: 3 gives FIDO2, while 0 or 4 match nothing and
        // throw.
        for (ProtocolVersion item : values()) {
            if (item.number == number) {
                return item;
            }
        }
        throw new UnsupportedProtocolException("Unknown protocol version " + number);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.number);
    }
}
