/*
 * Pairs a status string with an id string, compares and hashes the two together, and writes them
 * as fields 2 and 3 of one block, with no field 1; SwitchCreator type 8 reads it back.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import common.Validator;
import shared.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/** The token-binding pair of the options: a status and an id, fields 2 and 3. */
public final class AuthenticatorAttestationResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthenticatorAttestationResponse> CREATOR = new SwitchCreator(8);
    public final String status;
    public final String id;

    public AuthenticatorAttestationResponse(String status, String id) {
        this.status = status;
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AuthenticatorAttestationResponse)) {
            return false;
        }
        AuthenticatorAttestationResponse other = (AuthenticatorAttestationResponse) obj;
        // Both strings must match through Validator.equal; id is compared only once status
        // matches.
        return Validator.equal(this.status, other.status) && Validator.equal(this.id, other.id);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over status then id, so equal pairs hash alike and the order of the two
        // values counts.
        return Arrays.hashCode(new Object[]{this.status, this.id});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeString(dest, 2, this.status);
        ParcelWriter.writeString(dest, 3, this.id);
        ParcelWriter.finishHeader(dest, header);
    }
}
