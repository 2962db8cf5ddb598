/*
 * Holds three strings and a nullable Boolean and writes them into one block in constructor order;
 * SwitchCreator type 22 reads it back.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import shared.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

/** Strings at fields 2, 4 and 5 and, at field 3, a flag that may be null (left out). */
public final class GpmTransactionData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GpmTransactionData> CREATOR = new SwitchCreator(22);
    public final String first;
    public final Boolean flag;
    public final String second;
    public final String third;

    public GpmTransactionData(String first, Boolean flag, String second, String third) {
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeString(dest, 2, this.first);
        // The nested conditional yields an Integer: null stays null, Boolean.TRUE becomes 1 and
        // Boolean.FALSE becomes 0, so a missing flag is told apart from false.
        ParcelWriter.writeInteger(dest, 3, this.flag == null ? null : this.flag ? 1 : 0);
        ParcelWriter.writeString(dest, 4, this.second);
        ParcelWriter.writeString(dest, 5, this.third);
        ParcelWriter.finishHeader(dest, header);
    }
}
