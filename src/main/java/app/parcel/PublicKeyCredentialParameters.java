/*
 * Immutable parcelable pair of a credential type and a COSE algorithm, both validated in the
 * constructor, compared by value, and written as a string and an integer code.
 */
package app.parcel;

import shared.ParcelWriter;
import common.Validator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PublicKeyCredentialParameters extends AbstractSafeParcelable {
	public static final Parcelable.Creator<PublicKeyCredentialParameters> CREATOR =
			new SwitchCreator(1);
	public final CredentialType type;
	public final CoseAlgorithm algorithm;

	/**
	 * Both inputs are parsed up front. An unknown type string or algorithm number is rethrown as
	 * IllegalArgumentException, so no instance is built holding an unrecognized value.
	 */
	public PublicKeyCredentialParameters(String type, int algorithm) {
		Validator.requireNonNull(type);
		try {
			this.type = CredentialType.fromString(type);
		} catch (InvalidCredentialTypeException e) {
			throw new IllegalArgumentException(e);
		}
		try {
			this.algorithm = CoseAlgorithm.fromValue(algorithm);
		} catch (InvalidAlgorithmException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public final boolean equals(Object obj) {
		if (!(obj instanceof PublicKeyCredentialParameters)) {
			return false;
		}
		PublicKeyCredentialParameters other = (PublicKeyCredentialParameters) obj;
		// Both fields are always non-null after construction, so no null checks are needed here.
		return this.type.equals(other.type) && this.algorithm.equals(other.algorithm);
	}

	public final int hashCode() {
		return Arrays.hashCode(new Object[] {this.type, this.algorithm});
	}

	public final void writeToParcel(Parcel out, int flags) {
		int header = ParcelWriter.beginHeader(out, 20293);
		ParcelWriter.writeString(out, 2, this.type.toString());
		// The algorithm is written as its integer code and the type as its string form.
		ParcelWriter.writeInteger(out, 3, this.algorithm.value.getCode());
		ParcelWriter.finishHeader(out, header);
	}
}
