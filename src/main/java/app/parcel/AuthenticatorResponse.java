/*
 * Holds five byte arrays by reference and writes them, in constructor order, into one block;
 * SwitchCreator type 19 reads it back. Bytes changed in a caller's array after construction are
 * what gets written.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import shared.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

/** Five byte arrays, fields 2 to 6. */
public final class AuthenticatorResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthenticatorResponse> CREATOR = new SwitchCreator(19);
    public final byte[] first;
    public final byte[] second;
    public final byte[] third;
    public final byte[] fourth;
    public final byte[] fifth;

    public AuthenticatorResponse(byte[] first, byte[] second, byte[] third, byte[] fourth, byte[] fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest, 20293);
        // Field numbers start at 2 and follow the constructor: first is field 2, fifth is field 6,
        // and field 1 is not written.
        ParcelWriter.writeByteArray(dest, 2, this.first);
        ParcelWriter.writeByteArray(dest, 3, this.second);
        ParcelWriter.writeByteArray(dest, 4, this.third);
        ParcelWriter.writeByteArray(dest, 5, this.fourth);
        ParcelWriter.writeByteArray(dest, 6, this.fifth);
        ParcelWriter.finishHeader(dest, header);
    }
}
