/*
 * Holds an int and two shorts, fixed at construction, and writes them as one parcel block that
 * SwitchCreator type 13 reads back.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import shared.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

/** An int at field 1 and two shorts at fields 2 and 3, each short sent as an int. */
public final class SignatureInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignatureInfo> CREATOR = new SwitchCreator(13);
    public final int value;
    public final short first;
    public final short second;

    public SignatureInfo(int value, short first, short second) {
        this.value = value;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeInteger(dest, 1, this.value);
        // Widening keeps the sign: a first of (short) -2 is written as the int -2, so the reader
        // has to narrow it back to a short.
        ParcelWriter.writeInteger(dest, 2, (int) this.first);
        ParcelWriter.writeInteger(dest, 3, (int) this.second);
        ParcelWriter.finishHeader(dest, header);
    }
}
