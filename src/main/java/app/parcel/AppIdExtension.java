/*
 * Carries one app id string; equality and hashing depend on that string alone, and reading back is
 * left to SwitchCreator type 28.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import common.Validator;
import shared.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

/** The appid extension: one string, field 2. */
public final class AppIdExtension extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppIdExtension> CREATOR = new SwitchCreator(28);
    public final String appId;

    public AppIdExtension(String appId) {
        this.appId = appId;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof AppIdExtension && Validator.equal(this.appId, ((AppIdExtension) obj).appId);
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode gives 0 for a null id and the string's hash otherwise, matching equals,
        // which looks at the id alone.
        return java.util.Objects.hashCode(this.appId);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only field 2 goes between beginHeader and finishHeader; finishHeader is handed the
        // position beginHeader returned.
        int header = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeString(dest, 2, this.appId);
        ParcelWriter.finishHeader(dest, header);
    }
}
