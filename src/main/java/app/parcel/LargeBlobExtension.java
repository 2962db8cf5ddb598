/*
 * Writes an empty parcel block that CaseCreator type 2 reads back by skipping to its end and
 * returning a new instance; having no state, equals accepts any object of this class.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import shared.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

/** The largeBlob extension input: no field, its empty block marks it present. */
public final class LargeBlobExtension extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LargeBlobExtension> CREATOR = new creator.CaseCreator(2);

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof LargeBlobExtension;
    }

    @Override
    public final int hashCode() {
        // Constant, which keeps all instances, being equal, hashing alike; the value matches the
        // CaseCreator type number.
        return 2;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.finishHeader(dest, ParcelWriter.beginHeader(dest, 20293));
    }
}
