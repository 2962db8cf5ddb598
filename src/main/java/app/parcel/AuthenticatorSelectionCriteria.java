/*
 * Holds one requireResidentKey flag, compares and hashes by it, and parcels it in one block;
 * SwitchCreator type 9 reads it back.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import shared.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

/** What the authenticator must offer: one flag, field 1. */
public final class AuthenticatorSelectionCriteria extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthenticatorSelectionCriteria> CREATOR = new SwitchCreator(9);
    public final boolean requireResidentKey;

    public AuthenticatorSelectionCriteria(boolean requireResidentKey) {
        this.requireResidentKey = requireResidentKey;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof AuthenticatorSelectionCriteria
                && this.requireResidentKey == ((AuthenticatorSelectionCriteria) obj).requireResidentKey;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives one fixed value for true and another for false, so equal criteria
        // always hash alike.
        return Boolean.hashCode(this.requireResidentKey);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest, 20293);
        // Sent as an int, 1 for true and 0 for false, at field 1.
        ParcelWriter.writeInteger(dest, 1, this.requireResidentKey ? 1 : 0);
        ParcelWriter.finishHeader(dest, header);
    }
}
