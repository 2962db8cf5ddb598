/*
 * Holds up to ten optional extension inputs and handles them as one ordered array: parts() builds
 * it, and equals, hashCode and writeToParcel each work from it, so an extension's place in that
 * array is what sets its field number. The constructor stores its arguments as given.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import shared.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/** The client extension inputs: ten optional extensions, fields 2 to 11 in constructor order. */
public final class AuthenticationExtensionsClientInputs extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthenticationExtensionsClientInputs> CREATOR = new SwitchCreator(15);
    public final AppIdExtension appId;
    public final AuthenticationExtensionsLargeBlobInputs largeBlobInputs;
    public final AuthenticatorSelectionCriteria selection;
    public final UserVerificationMethodExtension userVerificationMethod;
    public final CredProtectExtension credProtect;
    public final LargeBlobExtension largeBlob;
    public final CredBlobExtension credBlob;
    public final MinPinLengthExtension minPinLength;
    public final ThirdPartyPaymentExtension thirdPartyPayment;
    public final PrfExtension prf;

    public AuthenticationExtensionsClientInputs(AppIdExtension appId,
            AuthenticationExtensionsLargeBlobInputs largeBlobInputs, AuthenticatorSelectionCriteria selection,
            UserVerificationMethodExtension userVerificationMethod, CredProtectExtension credProtect,
            LargeBlobExtension largeBlob, CredBlobExtension credBlob, MinPinLengthExtension minPinLength,
            ThirdPartyPaymentExtension thirdPartyPayment, PrfExtension prf) {
        this.appId = appId;
        this.largeBlobInputs = largeBlobInputs;
        this.selection = selection;
        this.userVerificationMethod = userVerificationMethod;
        this.credProtect = credProtect;
        this.largeBlob = largeBlob;
        this.credBlob = credBlob;
        this.minPinLength = minPinLength;
        this.thirdPartyPayment = thirdPartyPayment;
        this.prf = prf;
    }

    /** The ten extensions in field order, for equals, hashCode and writeToParcel. */
    private Parcelable[] parts() {
        // A fresh array is built on each call; a new extension needs a constructor parameter, a
        // field and a slot here, and its slot decides its field number.
        return new Parcelable[]{this.appId, this.largeBlobInputs, this.selection, this.userVerificationMethod,
                this.credProtect, this.largeBlob, this.credBlob, this.minPinLength, this.thirdPartyPayment, this.prf};
    }

    @Override
    public final boolean equals(Object obj) {
        // Arrays.equals compares slot by slot with each element's equals, two nulls counting as
        // equal, so the result rests on each extension's own equals; AppIdExtension and
        // CredBlobExtension compare by their one field.
        return obj instanceof AuthenticationExtensionsClientInputs
                && Arrays.equals(parts(), ((AuthenticationExtensionsClientInputs) obj).parts());
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode folds the slots in order, a null slot adding 0, so it agrees with
        // equals.
        return Arrays.hashCode(parts());
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest, 20293);
        Parcelable[] parts = parts();
        for (int i = 0; i < parts.length; i++) {
            // Slot i becomes field i + 2: appId at slot 0 is field 2 and prf at slot 9 is field
            // 11; null slots are passed on like the rest.
            ParcelWriter.writeParcelable(dest, i + 2, parts[i], flags);
        }
        ParcelWriter.finishHeader(dest, header);
    }
}
