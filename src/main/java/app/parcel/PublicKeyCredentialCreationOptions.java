/*
 * Immutable parcelable set of credential creation options. The constructor requires a challenge
 * and a user name and parses the optional attachment string into an AttachmentMode. equals and
 * hashCode compare contents, treating the exclude list as an unordered set. writeToParcel emits
 * each field under ids 2 to 10 inside one header block.
 */
package app.parcel;

import shared.ParcelWriter;
import common.Validator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public final class PublicKeyCredentialCreationOptions extends CredentialOptions {
	/**
	 * SwitchCreator built with 2; the descriptor and parameters classes build it with 0 and 1.
	 */
	public static final Parcelable.Creator<PublicKeyCredentialCreationOptions> CREATOR =
			new SwitchCreator(2);
	public final byte[] challenge;
	public final Double timeout;
	public final String userName;
	public final ArrayList excludeList;
	public final Integer maxCount;
	public final AuthenticatorAttestationResponse conveyance;
	public final Long expirySeconds;
	public final AttachmentMode attachment;
	public final AuthenticationExtensionsClientInputs clientExtensions;

	public PublicKeyCredentialCreationOptions(
			byte[] challenge,
			Double timeout,
			String userName,
			ArrayList exclude,
			Integer maxCount,
			AuthenticatorAttestationResponse conveyance,
			String authAttachment,
			AuthenticationExtensionsClientInputs clientExtensions,
			Long expirySeconds) {
		// Only challenge and userName are checked for null; every other argument may be null.
		Validator.requireNonNull(challenge);
		this.challenge = challenge;
		this.timeout = timeout;
		Validator.requireNonNull(userName);
		this.userName = userName;
		this.excludeList = exclude;
		this.maxCount = maxCount;
		this.conveyance = conveyance;
		this.expirySeconds = expirySeconds;
		// A null attachment stays null, and an unknown string is rethrown as
		// IllegalArgumentException, so callers see only an unchecked failure.
		if (authAttachment != null) {
			try {
				this.attachment = AttachmentMode.fromString(authAttachment);
			} catch (InvalidAttachmentModeException e) {
				throw new IllegalArgumentException(e);
			}
		} else this.attachment = null;
		this.clientExtensions = clientExtensions;
	}

	public final boolean equals(Object obj) {
		if (obj instanceof PublicKeyCredentialCreationOptions) {
			PublicKeyCredentialCreationOptions other = (PublicKeyCredentialCreationOptions) obj;
			// The challenge is compared byte by byte. The exclude lists match when both are null,
			// or when each contains every item of the other, so order and duplicates are ignored:
			// [a, b] equals [b, a, a].
			return Arrays.equals(this.challenge, other.challenge)
					&& Validator.equal(this.timeout, other.timeout)
					&& Validator.equal(this.userName, other.userName)
					&& (this.excludeList == null && other.excludeList == null
							|| this.excludeList != null
									&& other.excludeList != null
									&& this.excludeList.containsAll(other.excludeList)
									&& other.excludeList.containsAll(this.excludeList))
					&& Validator.equal(this.maxCount, other.maxCount)
					&& Validator.equal(this.conveyance, other.conveyance)
					&& Validator.equal(this.attachment, other.attachment)
					&& Validator.equal(this.clientExtensions, other.clientExtensions)
					&& Validator.equal(this.expirySeconds, other.expirySeconds);
		}
		return false;
	}

	public final int hashCode() {
		// Mirrors equals by hashing the exclude list as a HashSet, so reordered lists give the
		// same hash, and the challenge by its content hash.
		return Arrays.hashCode(
				new Object[] {
					Arrays.hashCode(this.challenge),
					this.timeout,
					this.userName,
					this.excludeList == null ? null : new HashSet(this.excludeList),
					this.maxCount,
					this.conveyance,
					this.attachment,
					this.clientExtensions,
					this.expirySeconds
				});
	}

	public final void writeToParcel(Parcel out, int flags) {
		int header = ParcelWriter.beginHeader(out, 20293);
		ParcelWriter.writeByteArray(out, 2, this.challenge);
		// Each optional number gets its own field header and value only when present, so a null
		// timeout or expirySeconds is left out of the parcel.
		if (this.timeout != null) {
			ParcelWriter.writeFieldHeader(out, 3, 8);
			out.writeDouble(this.timeout);
		}
		ParcelWriter.writeString(out, 4, this.userName);
		ParcelWriter.writeList(out, 5, this.excludeList);
		ParcelWriter.writeInteger(out, 6, this.maxCount);
		ParcelWriter.writeParcelable(out, 7, this.conveyance, flags);
		// The attachment is written as its string form, or as null when unset.
		ParcelWriter.writeString(out, 8, this.attachment == null ? null : this.attachment.toString());
		ParcelWriter.writeParcelable(out, 9, this.clientExtensions, flags);
		if (this.expirySeconds != null) {
			ParcelWriter.writeFieldHeader(out, 10, 8);
			out.writeLong(this.expirySeconds);
		}
		ParcelWriter.finishHeader(out, header);
	}
}
