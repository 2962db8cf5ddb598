/*
 * Rebuilds parcelled objects for the classes that install it with a type number. For 28,
 * createFromParcel walks the block's fields into eleven locals and passes them to the
 * PublicKeyCredentialRequestOptions constructor; for 0 to 5 it drains the block and returns a new
 * fieldless extension; newArray picks the matching array class. Nested values are decoded by the
 * other classes' CREATOR objects, so each of those must read exactly what its writeToParcel
 * writes.
 */
package creator;

import safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import app.parcel.AuthenticationExtensionsClientInputs;
import app.parcel.AuthenticatorAttestationResponse;
import app.parcel.AuthenticatorSelectionCriteria;
import app.parcel.CredProtectExtension;
import app.parcel.LargeBlobExtension;
import app.parcel.MinPinLengthExtension;
import app.parcel.PrfExtension;
import app.parcel.PublicKeyCredentialDescriptor;
import app.parcel.PublicKeyCredentialParameters;
import app.parcel.PublicKeyCredentialRequestOptions;
import app.parcel.PublicKeyCredentialRpEntity;
import app.parcel.PublicKeyCredentialUserEntity;
import app.parcel.ThirdPartyPaymentExtension;
import app.parcel.UserVerificationMethodExtension;

import java.util.ArrayList;

/**
 * A creator switched on a type number, like app.parcel.SwitchCreator, for the classes it has no
 * case for: 0 to 5 are the extensions that carry no field, 28 the request options. Any other
 * number builds a ParcelImpl, in both switches.
 */
public final class CaseCreator implements Parcelable.Creator {
    /**
     * Fixed at construction and read by both switches on every call, so one instance keeps
     * producing the same class.
     */
    public final int type;

    public CaseCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            // Fields 2 to 12, as PublicKeyCredentialRequestOptions.writeToParcel writes them.
            case 28: {
                // end bounds the field loop below and is checked again by ensureAtEnd.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // A field absent from the block leaves its local null, and a field id seen twice
                // keeps only the last value read.
                PublicKeyCredentialRpEntity relyingParty = null;
                PublicKeyCredentialUserEntity user = null;
                byte[] challenge = null;
                ArrayList allowList = null;
                Double timeout = null;
                ArrayList extensions = null;
                AuthenticatorSelectionCriteria selection = null;
                Integer counter = null;
                AuthenticatorAttestationResponse conveyance = null;
                String attachment = null;
                AuthenticationExtensionsClientInputs clientExtensions = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The cast keeps the low 16 bits of the header as the field id, so a header
                    // whose low half is 4 takes the byte array branch; the full header still goes
                    // to the reader calls, which take the size from it.
                    switch ((char) header) {
                        case 2:
                            relyingParty = SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialRpEntity.CREATOR);
                            break;
                        case 3:
                            user = SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialUserEntity.CREATOR);
                            break;
                        case 4:
                            challenge = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 5:
                            allowList = SafeParcelReader.createTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case 6: {
                            // As in SwitchCreator case 2: size 0 keeps the timeout null.
                            int size = SafeParcelReader.readSize(parcel, header);
                            if (size != 0) {
                                // A double takes 8 bytes, so checkSize compares the declared size
                                // with the 8 bytes readDouble then consumes.
                                SafeParcelReader.checkSize(parcel, size, 8);
                                timeout = parcel.readDouble();
                            }
                            break;
                        }
                        case 7:
                            // The second list holds credential parameters.
                            extensions = SafeParcelReader.createTypedList(parcel, header, PublicKeyCredentialParameters.CREATOR);
                            break;
                        case 8:
                            selection = SafeParcelReader.createParcelable(parcel, header, AuthenticatorSelectionCriteria.CREATOR);
                            break;
                        case 9:
                            // Boxed, so a block without field 9 leaves counter null rather than 0.
                            counter = SafeParcelReader.readIntegerObject(parcel, header);
                            break;
                        case 10:
                            conveyance = SafeParcelReader.createParcelable(parcel, header, AuthenticatorAttestationResponse.CREATOR);
                            break;
                        case 11:
                            attachment = SafeParcelReader.createString(parcel, header);
                            break;
                        case 12:
                            clientExtensions = SafeParcelReader.createParcelable(parcel, header, AuthenticationExtensionsClientInputs.CREATOR);
                            break;
                        default:
                            // Skipping an unknown id's body keeps the next readInt on a field
                            // header, so a block with extra fields still decodes.
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }

                // Checked once the loop stops, when the position has reached or passed end.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The argument order must match the constructor: relying party, user, challenge,
                // the field 5 list, timeout, the field 7 list, then fields 8 to 12.
                return new PublicKeyCredentialRequestOptions(relyingParty, user, challenge, allowList, timeout, extensions, selection, counter, conveyance, attachment, clientExtensions);
            }
            // An empty block: any field in it is skipped.
            case 0: case 1: case 2: case 3: case 4: case 5: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    // Each field is skipped by its own header, so a block that does hold fields
                    // still yields the plain extension.
                    SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Only 0 to 5 reach this switch, so default stands for 5: CaseCreator(5) returns a
                // PrfExtension.
                switch (this.type) {
                    case 0: return new UserVerificationMethodExtension();
                    case 1: return new CredProtectExtension();
                    case 2: return new LargeBlobExtension();
                    case 3: return new MinPinLengthExtension();
                    case 4: return new ThirdPartyPaymentExtension();
                    default: return new PrfExtension();
                }
            }
            default:
                // For example, CaseCreator(27) lands here and hands the whole parcel to
                // ParcelImpl.
                return new ParcelImpl(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0: return new UserVerificationMethodExtension[size];
            case 1: return new CredProtectExtension[size];
            case 2: return new LargeBlobExtension[size];
            case 3: return new MinPinLengthExtension[size];
            case 4: return new ThirdPartyPaymentExtension[size];
            case 5: return new PrfExtension[size];
            case 28: return new PublicKeyCredentialRequestOptions[size];
            default: return new ParcelImpl[size];
        }
    }
}
