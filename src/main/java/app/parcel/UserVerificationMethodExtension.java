/*
 * Writes an empty parcel block that CaseCreator type 0 reads back by skipping to its end and
 * returning a new instance; with no state, equals accepts any object of this class.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import shared.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

/** The uvm extension input: no field, its empty block marks it present. */
public final class UserVerificationMethodExtension extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserVerificationMethodExtension> CREATOR = new creator.CaseCreator(0);

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof UserVerificationMethodExtension;
    }

    @Override
    public final int hashCode() {
        // Constant, so all instances, being equal, hash alike; the value matches the CaseCreator
        // type number.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.finishHeader(dest, ParcelWriter.beginHeader(dest, 20293));
    }
}
