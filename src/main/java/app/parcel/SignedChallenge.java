/*
 * Holds a long and three byte arrays, writes them as one parcel block read back through
 * SwitchCreator type 24, and compares and hashes the arrays by content rather than by identity.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import shared.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/** A long at field 1 and three byte arrays at fields 2 to 4. */
public final class SignedChallenge extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignedChallenge> CREATOR = new SwitchCreator(24);
    public final long value;
    public final byte[] first;
    public final byte[] second;
    public final byte[] third;

    public SignedChallenge(long value, byte[] first, byte[] second, byte[] third) {
        this.value = value;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SignedChallenge)) {
            return false;
        }
        SignedChallenge other = (SignedChallenge) obj;
        return this.value == other.value && Arrays.equals(this.first, other.first)
                && Arrays.equals(this.second, other.second) && Arrays.equals(this.third, other.third);
    }

    @Override
    public final int hashCode() {
        // deepHashCode hashes each byte array by content and the boxed long by value, matching the
        // Arrays.equals checks in equals.
        return Arrays.deepHashCode(new Object[]{this.value, this.first, this.second, this.third});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest, 20293);
        // The long has no helper writer: the field header declares 8 bytes by hand, which must
        // match the 8 bytes writeLong then adds.
        ParcelWriter.writeFieldHeader(dest, 1, 8);
        dest.writeLong(this.value);
        ParcelWriter.writeByteArray(dest, 2, this.first);
        ParcelWriter.writeByteArray(dest, 3, this.second);
        ParcelWriter.writeByteArray(dest, 4, this.third);
        ParcelWriter.finishHeader(dest, header);
    }
}
