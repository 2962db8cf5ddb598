/*
 * Immutable parcelable set of credential request options. The constructor requires the relying
 * party, user, challenge and allow list, and it parses an optional attachment string. equals and
 * hashCode treat the allow and extension lists as unordered sets and compare the challenge by
 * content. writeToParcel emits fields 2 to 12 inside one header block.
 */
package app.parcel;

import shared.ParcelWriter;
import common.Validator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public final class PublicKeyCredentialRequestOptions extends CredentialOptions {
	public static final Parcelable.Creator<PublicKeyCredentialRequestOptions> CREATOR =
			new creator.CaseCreator(28);
	public final PublicKeyCredentialRpEntity relyingParty;
	public final PublicKeyCredentialUserEntity user;
	public final byte[] challenge;
	public final ArrayList allowList;
	public final Double timeout;
	public final ArrayList extensions;
	public final AuthenticatorSelectionCriteria authenticatorSelection;
	public final Integer counter;
	public final AuthenticatorAttestationResponse conveyance;
	public final AttachmentType attachment;
	public final AuthenticationExtensionsClientInputs clientExtensions;

	public PublicKeyCredentialRequestOptions(
			PublicKeyCredentialRpEntity relyingParty,
			PublicKeyCredentialUserEntity user,
			byte[] challenge,
			ArrayList allowList,
			Double timeout,
			ArrayList extensions,
			AuthenticatorSelectionCriteria authenticatorSelection,
			Integer counter,
			AuthenticatorAttestationResponse conveyance,
			String authAttachment,
			AuthenticationExtensionsClientInputs clientExtensions) {
		// The relying party, user, challenge and allowList are checked for null; the remaining
		// arguments may be null.
		Validator.requireNonNull(relyingParty);
		this.relyingParty = relyingParty;
		Validator.requireNonNull(user);
		this.user = user;
		Validator.requireNonNull(challenge);
		this.challenge = challenge;
		// Because allowList is required here, equals and hashCode use it without null checks,
		// unlike extensions.
		Validator.requireNonNull(allowList);
		this.allowList = allowList;
		this.timeout = timeout;
		this.extensions = extensions;
		this.authenticatorSelection = authenticatorSelection;
		this.counter = counter;
		this.conveyance = conveyance;
		// A null attachment stays null; an unrecognized string is rethrown as
		// IllegalArgumentException wrapping the parse error.
		if (authAttachment != null) {
			try {
				this.attachment = AttachmentType.fromString(authAttachment);
			} catch (InvalidAttachmentTypeException e) {
				throw new IllegalArgumentException(e);
			}
		} else this.attachment = null;
		this.clientExtensions = clientExtensions;
	}

	public final boolean equals(Object obj) {
		if (obj instanceof PublicKeyCredentialRequestOptions) {
			PublicKeyCredentialRequestOptions other = (PublicKeyCredentialRequestOptions) obj;
			// Lists are compared by mutual containment, so [a, b] equals [b, a, b]. Extensions
			// also match when both are null, but a null list and an empty list are not equal.
			return Validator.equal(this.relyingParty, other.relyingParty)
					&& Validator.equal(this.user, other.user)
					&& Arrays.equals(this.challenge, other.challenge)
					&& Validator.equal(this.timeout, other.timeout)
					&& this.allowList.containsAll(other.allowList)
					&& other.allowList.containsAll(this.allowList)
					&& (this.extensions == null && other.extensions == null
							|| this.extensions != null
									&& other.extensions != null
									&& this.extensions.containsAll(other.extensions)
									&& other.extensions.containsAll(this.extensions))
					&& Validator.equal(this.authenticatorSelection, other.authenticatorSelection)
					&& Validator.equal(this.counter, other.counter)
					&& Validator.equal(this.conveyance, other.conveyance)
					&& Validator.equal(this.attachment, other.attachment)
					&& Validator.equal(this.clientExtensions, other.clientExtensions);
		}
		return false;
	}

	public final int hashCode() {
		// Lists are wrapped in HashSets so the hash agrees with the order-insensitive equals; the
		// challenge contributes its content hash.
		return Arrays.hashCode(
				new Object[] {
					this.relyingParty,
					this.user,
					Arrays.hashCode(this.challenge),
					new HashSet(this.allowList),
					this.timeout,
					this.extensions == null ? null : new HashSet(this.extensions),
					this.authenticatorSelection,
					this.counter,
					this.conveyance,
					this.attachment,
					this.clientExtensions
				});
	}

	public final void writeToParcel(Parcel out, int flags) {
		int header = ParcelWriter.beginHeader(out, 20293);
		ParcelWriter.writeParcelable(out, 2, this.relyingParty, flags);
		ParcelWriter.writeParcelable(out, 3, this.user, flags);
		ParcelWriter.writeByteArray(out, 4, this.challenge);
		ParcelWriter.writeList(out, 5, this.allowList);
		// The timeout gets its own field header and value only when present, so a null timeout is
		// left out of the parcel.
		if (this.timeout != null) {
			ParcelWriter.writeFieldHeader(out, 6, 8);
			out.writeDouble(this.timeout);
		}
		ParcelWriter.writeList(out, 7, this.extensions);
		ParcelWriter.writeParcelable(out, 8, this.authenticatorSelection, flags);
		ParcelWriter.writeInteger(out, 9, this.counter);
		ParcelWriter.writeParcelable(out, 10, this.conveyance, flags);
		// The attachment is written as its string form, or as null when unset.
		ParcelWriter.writeString(out, 11, this.attachment == null ? null : this.attachment.toString());
		ParcelWriter.writeParcelable(out, 12, this.clientExtensions, flags);
		ParcelWriter.finishHeader(out, header);
	}
}
