/*
 * Groups four extension outputs and parcels each as a nested parcelable inside one block; the
 * constructor stores its arguments as given, without checks, and SwitchCreator type 14 reads it
 * back.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import shared.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

/** The extension outputs: four nested objects, fields 1 to 4. */
public final class AuthenticationExtensions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthenticationExtensions> CREATOR = new SwitchCreator(14);
    public final CredentialDescriptorList descriptors;
    public final ByteArrayPair pair;
    public final AuthenticationExtensionsCredPropsOutputs credProps;
    public final PrfExtensionOutputs prf;

    public AuthenticationExtensions(CredentialDescriptorList descriptors, ByteArrayPair pair,
            AuthenticationExtensionsCredPropsOutputs credProps, PrfExtensionOutputs prf) {
        this.descriptors = descriptors;
        this.pair = pair;
        this.credProps = credProps;
        this.prf = prf;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The call order fixes the field numbers: descriptors 1, pair 2, credProps 3 and prf 4;
        // the same flags value goes to every nested write.
        int header = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeParcelable(dest, 1, this.descriptors, flags);
        ParcelWriter.writeParcelable(dest, 2, this.pair, flags);
        ParcelWriter.writeParcelable(dest, 3, this.credProps, flags);
        ParcelWriter.writeParcelable(dest, 4, this.prf, flags);
        ParcelWriter.finishHeader(dest, header);
    }
}
