/*
 * Holds a relying party's id, name and icon and writes them as one parcel block; CaseCreator case
 * 28 reads it back through this CREATOR as field 2 of the request options. Equality and hashing
 * both cover all three strings.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import common.Validator;
import shared.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/** The relying party: three strings, fields 2 to 4. */
public final class PublicKeyCredentialRpEntity extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PublicKeyCredentialRpEntity> CREATOR = new SwitchCreator(3);
    public final String id;
    public final String name;
    public final String icon;

    public PublicKeyCredentialRpEntity(String id, String name, String icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PublicKeyCredentialRpEntity)) {
            return false;
        }
        PublicKeyCredentialRpEntity other = (PublicKeyCredentialRpEntity) obj;
        // Validator.equal is Objects.equals, so two null fields count as equal.
        return Validator.equal(this.id, other.id) && Validator.equal(this.name, other.name)
                && Validator.equal(this.icon, other.icon);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode hashes a null element as 0 and covers the same three fields as equals.
        return Arrays.hashCode(new Object[]{this.id, this.name, this.icon});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // header keeps the block start that finishHeader needs, so every field write must sit
        // between the two calls.
        int header = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeString(dest, 2, this.id);
        ParcelWriter.writeString(dest, 3, this.name);
        ParcelWriter.writeString(dest, 4, this.icon);
        ParcelWriter.finishHeader(dest, header);
    }
}
