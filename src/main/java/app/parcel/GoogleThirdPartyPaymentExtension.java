/*
 * Holds three byte arrays and a string array by reference and writes them in constructor order
 * into one block; SwitchCreator type 20 reads it back.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import shared.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

/** Three byte arrays at fields 2 to 4 and a string array at field 5. */
public final class GoogleThirdPartyPaymentExtension extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleThirdPartyPaymentExtension> CREATOR = new SwitchCreator(20);
    public final byte[] first;
    public final byte[] second;
    public final byte[] third;
    public final String[] strings;

    public GoogleThirdPartyPaymentExtension(byte[] first, byte[] second, byte[] third, String[] strings) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.strings = strings;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest, 20293);
        // Numbering starts at 2, so first is field 2 and third is field 4; field 1 is not written.
        ParcelWriter.writeByteArray(dest, 2, this.first);
        ParcelWriter.writeByteArray(dest, 3, this.second);
        ParcelWriter.writeByteArray(dest, 4, this.third);
        // The string array goes last, at field 5, through writeStringArray rather than
        // writeByteArray.
        ParcelWriter.writeStringArray(dest, 5, this.strings);
        ParcelWriter.finishHeader(dest, header);
    }
}
