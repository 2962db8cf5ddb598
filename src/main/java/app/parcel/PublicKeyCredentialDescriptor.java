/*
 * Immutable parcelable credential descriptor holding a type parsed from a string, a required id
 * and an optional transports list. Equality and hashing ignore the order of transports, and
 * writeToParcel emits fields 2 to 4.
 */
package app.parcel;

import shared.ParcelWriter;
import common.Validator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import tuple.Defaults;
import tuple.Tuples;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public final class PublicKeyCredentialDescriptor extends AbstractSafeParcelable {
	public static final Parcelable.Creator<PublicKeyCredentialDescriptor> CREATOR;
	public final CredentialType type;
	public final byte[] id;
	public final ArrayList transports;

	static {
		Tuples.create(2, Defaults.FIRST, Defaults.SECOND);
		CREATOR = new SwitchCreator(0);
	}

	public PublicKeyCredentialDescriptor(String type, byte[] credentialId, ArrayList transports)
	{
		// type must be non-null and must parse to a CredentialType; a parse failure is rethrown as
		// IllegalArgumentException.
		Validator.requireNonNull(type);
		try {
			this.type = CredentialType.fromString(type);
		} catch (InvalidCredentialTypeException e) {
			throw new IllegalArgumentException(e);
		}

		// credentialId is required. transports may be null.
		Validator.requireNonNull(credentialId);
		this.id = credentialId;
		this.transports = transports;
	}

	public final boolean equals(Object obj) {
		if (obj instanceof PublicKeyCredentialDescriptor) {
			PublicKeyCredentialDescriptor other = (PublicKeyCredentialDescriptor) obj;
			// Transports compare as sets: they match when both are null or when each contains
			// every entry of the other, so [x, y] equals [y, x, x].
			return this.type.equals(other.type)
					&& Arrays.equals(this.id, other.id)
					&& (this.transports == null && other.transports == null
							|| this.transports != null
									&& other.transports != null
									&& this.transports.containsAll(other.transports)
									&& other.transports.containsAll(this.transports));
		}
		return false;
	}

	public final int hashCode() {
		// Hashes the transports as a HashSet so the hash agrees with the order-insensitive equals,
		// and hashes the id by content rather than by identity.
		return Arrays.hashCode(new Object[] {this.type, Arrays.hashCode(this.id), this.transports == null ? null : new HashSet(this.transports)});
	}

	public final void writeToParcel(Parcel out, int flags) {
		int header = ParcelWriter.beginHeader(out, 20293);
		ParcelWriter.writeString(out, 2, this.type.toString());
		ParcelWriter.writeByteArray(out, 3, this.id);
		ParcelWriter.writeList(out, 4, this.transports);
		ParcelWriter.finishHeader(out, header);
	}
}
