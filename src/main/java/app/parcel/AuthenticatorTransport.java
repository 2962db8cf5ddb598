/*
 * Five transports, each written to a parcel and printed as a short wire string that fromString
 * turns back into the constant.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** A way to reach an authenticator; sent as a bare string (SwitchCreator type 6). */
public enum AuthenticatorTransport implements Parcelable {
    USB("usb"),
    NFC("nfc"),
    BLUETOOTH_LOW_ENERGY("ble"),
    HYBRID("hybrid"),
    INTERNAL("internal");

    public static final Parcelable.Creator<AuthenticatorTransport> CREATOR = new SwitchCreator(6);
    private final String value;

    AuthenticatorTransport(String value) {
        this.value = value;
    }

    /**
     * Matches by wire string, not by constant name: "ble" gives BLUETOOTH_LOW_ENERGY, while
     * "BLUETOOTH_LOW_ENERGY" or null throws UnsupportedTransportException.
     */
    public static AuthenticatorTransport fromString(String value) throws UnsupportedTransportException {
        for (AuthenticatorTransport item : values()) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        throw new UnsupportedTransportException("Unknown value " + value);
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
        // Only the wire string is written, with no header block.
        dest.writeString(this.value);
    }
}
