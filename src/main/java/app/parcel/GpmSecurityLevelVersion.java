/*
 * Holds two ints and a string and writes them into one block; SwitchCreator type 21 reads it back.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import shared.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

/** An int at field 2, a string at field 3 and an int at field 4, which the constructor takes last. */
public final class GpmSecurityLevelVersion extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GpmSecurityLevelVersion> CREATOR = new SwitchCreator(21);
    public final int first;
    public final String text;
    public final int second;

    public GpmSecurityLevelVersion(int first, String text, int second) {
        this.first = first;
        this.text = text;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest, 20293);
        // Field order is first at 2, text at 3, second at 4, the same as constructor order, so new
        // GpmSecurityLevelVersion(1, "a", 2) writes 1, then "a", then 2.
        ParcelWriter.writeInteger(dest, 2, this.first);
        ParcelWriter.writeString(dest, 3, this.text);
        ParcelWriter.writeInteger(dest, 4, this.second);
        ParcelWriter.finishHeader(dest, header);
    }
}
