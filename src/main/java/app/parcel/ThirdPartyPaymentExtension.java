/*
 * Writes an empty parcel block that CaseCreator type 4 reads back by skipping to its end and
 * returning a new instance; with no state, equals accepts any object of this class.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import shared.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

/** The third-party payment extension input: no field, its empty block marks it present. */
public final class ThirdPartyPaymentExtension extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ThirdPartyPaymentExtension> CREATOR = new creator.CaseCreator(4);

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ThirdPartyPaymentExtension;
    }

    @Override
    public final int hashCode() {
        // Constant, so equal instances, which all are, hash alike; the value matches the
        // CaseCreator type number.
        return 4;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.finishHeader(dest, ParcelWriter.beginHeader(dest, 20293));
    }
}
