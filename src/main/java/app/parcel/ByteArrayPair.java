/*
 * Holds two optional byte arrays and compares, hashes and parcels them by content. writeToParcel
 * stores first as field 1 and second as field 2 inside one object header, which is the layout
 * SwitchCreator type 17 reads back into a new ByteArrayPair.
 */
package app.parcel;

import shared.ParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ByteArrayPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ByteArrayPair> CREATOR = new SwitchCreator(17);
    public final byte[] first;
    public final byte[] second;

    public ByteArrayPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ByteArrayPair)) {
            return false;
        }
        ByteArrayPair pair = (ByteArrayPair) obj;

        return Arrays.equals(this.first, pair.first) && Arrays.equals(this.second, pair.second);
    }

    @Override
    public final int hashCode() {
        // deepHashCode hashes each array's contents, so two pairs that equals accepts get the same
        // hash; null arrays hash without error.
        return Arrays.deepHashCode(new Object[]{this.first, this.second});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeByteArray(dest, 1, this.first);
        ParcelWriter.writeByteArray(dest, 2, this.second);
        ParcelWriter.finishHeader(dest, header);
    }
}
