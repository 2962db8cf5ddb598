/*
 * Wraps an untyped list of challenges, compares and hashes by it, and writes it as field 1 of one
 * block; SwitchCreator type 25 reads it back.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import common.Validator;
import shared.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

/** The largeBlob inputs: a list of SignedChallenge, field 1. */
public final class AuthenticationExtensionsLargeBlobInputs extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthenticationExtensionsLargeBlobInputs> CREATOR = new SwitchCreator(25);
    public final ArrayList challenges;

    /**
     * Keeps the caller's list by reference, so changes made to it later alter equality, the hash
     * and what is written.
     */
    public AuthenticationExtensionsLargeBlobInputs(ArrayList challenges) {
        this.challenges = challenges;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof AuthenticationExtensionsLargeBlobInputs
                && Validator.equal(this.challenges, ((AuthenticationExtensionsLargeBlobInputs) obj).challenges);
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode gives 0 for a null list and otherwise the list's hash, which depends on
        // its elements in order.
        return Objects.hashCode(this.challenges);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeList(dest, 1, this.challenges);
        ParcelWriter.finishHeader(dest, header);
    }
}
