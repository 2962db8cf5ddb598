/*
 * Holds a user's id bytes and three strings and writes them as one parcel block, which CaseCreator
 * case 28 reads back through this CREATOR as field 3 of the request options. The id is compared
 * and hashed by its content.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import common.Validator;
import shared.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/** The user: id bytes at field 2, then three strings at fields 3 to 5. */
public final class PublicKeyCredentialUserEntity extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PublicKeyCredentialUserEntity> CREATOR = new SwitchCreator(5);
    public final byte[] id;
    public final String name;
    public final String icon;
    public final String displayName;

    public PublicKeyCredentialUserEntity(byte[] id, String name, String icon, String displayName) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.displayName = displayName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PublicKeyCredentialUserEntity)) {
            return false;
        }
        PublicKeyCredentialUserEntity other = (PublicKeyCredentialUserEntity) obj;
        // Arrays.equals compares the id bytes, so two separate arrays holding the same id match;
        // the strings use null-tolerant Objects.equals.
        return Arrays.equals(this.id, other.id) && Validator.equal(this.name, other.name)
                && Validator.equal(this.icon, other.icon) && Validator.equal(this.displayName, other.displayName);
    }

    @Override
    public final int hashCode() {
        // The id is reduced to its content hash first; hashing the array object itself would give
        // equal users different hash codes.
        return Arrays.hashCode(new Object[]{Arrays.hashCode(this.id), this.name, this.icon, this.displayName});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // All four writes must sit between beginHeader and finishHeader, which closes the block
        // opened at header.
        int header = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeByteArray(dest, 2, this.id);
        ParcelWriter.writeString(dest, 3, this.name);
        ParcelWriter.writeString(dest, 4, this.icon);
        ParcelWriter.writeString(dest, 5, this.displayName);
        ParcelWriter.finishHeader(dest, header);
    }
}
