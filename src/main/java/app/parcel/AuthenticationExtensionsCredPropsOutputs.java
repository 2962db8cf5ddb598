/*
 * Holds the residentKey result of the credProps extension and parcels it in one block;
 * SwitchCreator type 16 reads it back.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import shared.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

/** The credProps output: whether the credential is resident, field 1. */
public final class AuthenticationExtensionsCredPropsOutputs extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthenticationExtensionsCredPropsOutputs> CREATOR = new SwitchCreator(16);
    public final boolean residentKey;

    public AuthenticationExtensionsCredPropsOutputs(boolean residentKey) {
        this.residentKey = residentKey;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest, 20293);
        // The boolean travels as an int: true as 1, false as 0.
        ParcelWriter.writeInteger(dest, 1, this.residentKey ? 1 : 0);
        ParcelWriter.finishHeader(dest, header);
    }
}
