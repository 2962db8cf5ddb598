/*
 * Holds one enabled flag, compares and hashes by it, and parcels it in one block; SwitchCreator
 * type 26 reads it back.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import shared.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

/** The credBlob extension: one flag, field 1. */
public final class CredBlobExtension extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CredBlobExtension> CREATOR = new SwitchCreator(26);
    public final boolean enabled;

    public CredBlobExtension(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CredBlobExtension && this.enabled == ((CredBlobExtension) obj).enabled;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode keeps equal instances hashing alike.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest, 20293);
        // The flag goes out as an int, 1 for true and 0 for false.
        ParcelWriter.writeInteger(dest, 1, this.enabled ? 1 : 0);
        ParcelWriter.finishHeader(dest, header);
    }
}
