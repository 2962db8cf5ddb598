/*
 * Turns parcel data back into objects for one of twenty-nine value classes, picked by the type
 * number each owning class passes in, as ByteArrayPair does with 17 and PrfExtensionOutputs with
 * 18. Most branches read a self-delimiting object: a header yields an end offset, a loop reads
 * id-tagged fields in any order until that offset, unmatched ids go to skipUnknownField, and the
 * offset is passed to ensureAtEnd before the constructor runs. Enum-like branches instead read one
 * bare string or int and look it up, rethrowing lookup failures unchecked. newArray uses the same
 * numbering, and any other number falls back to ParcelImpl.
 */
package app.parcel;

import safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;

// One creator shared by several parcelable classes; the type picks the class that is built.
public final class SwitchCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray; it is fixed once at construction,
     * so one instance always builds the same class.
     */
    public final int type;

    /**
     * Any int is accepted without a range check, so a number outside 0 to 28 only shows up later,
     * when both methods take their ParcelImpl branch.
     */
    public SwitchCreator(int type) {
        this.type = type;
    }

    /**
     * Reads one value starting at the parcel's current position. In the header-based branches the
     * loop stops once the position reaches the object's end offset, and the result is built only
     * after every field up to that offset has been consumed, so several objects written back to
     * back can be read in turn.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                // validateObjectHeader supplies the end offset of this object; every field reader
                // below must move the position forward, otherwise the while loop would never reach
                // that offset.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                byte[] bytes = null;
                // Fields that never appear in the parcel stay null, so the constructor can receive
                // null for any of the three.
                ArrayList transports = null;

                while (parcel.dataPosition() < end) {
                    // Each field begins with an int header; the char cast keeps its low 16 bits,
                    // which are the field id matched below, and the full header is passed on so
                    // the reader can learn the field's size. Ids may arrive in any order, and when
                    // an id repeats, the later value replaces the earlier one.
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            bytes = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 4:
                            transports = SafeParcelReader.createTypedList(parcel, header, Transport.CREATOR);
                            break;
                        default:
                            // Unmatched ids, here 1 and anything above 4, are handed to
                            // skipUnknownField instead of failing the read, so an object carrying
                            // extra fields is still accepted.
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }

                // Called with the same end offset after the loop, as in every header-based branch,
                // before the object is constructed.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order: the string from id 2, the bytes from id 3, then the
                // list from id 4, whose elements were built by Transport.CREATOR.
                return new PublicKeyCredentialDescriptor(text, bytes, transports);
            }
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                // Integer rather than int, so an absent id 3 reaches the constructor as null
                // instead of 0.
                Integer number = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            number = SafeParcelReader.readIntegerObject(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PublicKeyCredentialParameters(text, number);
            }
            // Nine optional fields with ids 2 through 10.
            case 2: {
                // Fields are parsed in the order they arrive, not in id order. The constructor's
                // argument order follows the ids, for example bytes from id 2 first and longValue
                // from id 10 last.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[] bytes = null;
                Double doubleValue = null;
                String text = null;
                ArrayList descriptors = null;
                Integer number = null;
                AuthenticatorAttestationResponse attestationResponse = null;
                String secondText = null;
                AuthenticationExtensionsClientInputs extensions = null;
                Long longValue = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            bytes = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 3: {
                            // Field 3 is a nullable double. A declared size of 0 means null;
                            // otherwise checkSize is given 8, the width of a double, before
                            // readDouble takes the next 8 bytes. Field 10 below uses the same
                            // pattern for a nullable long.
                            int size = SafeParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                doubleValue = null;
                                break;
                            }
                            SafeParcelReader.checkSize(parcel, size, 8);
                            doubleValue = parcel.readDouble();
                            break;
                        }
                        case 4:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            // Nested lists and objects are handed to the CREATOR of their own
                            // class, so their layout is decided by that class's reader; branch 0
                            // of this switch builds PublicKeyCredentialDescriptor.
                            descriptors = SafeParcelReader.createTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case 6:
                            number = SafeParcelReader.readIntegerObject(parcel, header);
                            break;
                        case 7:
                            attestationResponse = SafeParcelReader.createParcelable(parcel, header, AuthenticatorAttestationResponse.CREATOR);
                            break;
                        case 8:
                            secondText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 9:
                            extensions = SafeParcelReader.createParcelable(parcel, header, AuthenticationExtensionsClientInputs.CREATOR);
                            break;
                        case 10: {
                            int size = SafeParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                longValue = null;
                                break;
                            }
                            SafeParcelReader.checkSize(parcel, size, 8);
                            longValue = parcel.readLong();
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PublicKeyCredentialCreationOptions(bytes, doubleValue, text, descriptors, number, attestationResponse, secondText, extensions, longValue);
            }
            // Three string fields with ids 2, 3 and 4, passed to the constructor in id order and
            // left null when absent.
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String first = null;
                String second = null;
                String third = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            first = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            second = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            third = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PublicKeyCredentialRpEntity(first, second, third);
            }
            // Enum-like types such as this one have no object header: the value is a single string
            // read straight from the parcel and mapped by name. When fromString throws, the
            // checked exception is wrapped in RuntimeException so that createFromParcel need not
            // declare it.
            case 4:
                try {
                    return CredentialType.fromString(parcel.readString());
                } catch (InvalidCredentialTypeException e) {
                    throw new RuntimeException(e);
                }
            // Same layout as branch 3 with a byte array put in front: bytes at id 2, then three
            // strings at ids 3 to 5.
            case 5: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[] bytes = null;
                String first = null;
                String second = null;
                String third = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            bytes = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 3:
                            first = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            second = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            third = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PublicKeyCredentialUserEntity(bytes, first, second, third);
            }
            case 6: {
                String text = parcel.readString();
                try {
                    // A null string read here is replaced by an empty one before the lookup, so
                    // fromString is always given a non-null text; branch 7 passes its string on
                    // unchanged, null included.
                    if (text == null) {
                        text = "";
                    }
                    return AuthenticatorTransport.fromString(text);
                } catch (UnsupportedTransportException e) {
                    throw new RuntimeException(e);
                }
            }
            case 7: {
                String text = parcel.readString();
                try {
                    // The attachment name goes to fromString as read, and an unsupported one ends
                    // in a RuntimeException.
                    return AuthenticatorAttachment.fromString(text);
                } catch (UnsupportedAttachmentException e) {
                    throw new RuntimeException(e);
                }
            }
            // Two strings with ids 2 and 3, passed to the constructor in that order.
            case 8: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String first = null;
                String second = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            first = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            second = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AuthenticatorAttestationResponse(first, second);
            }
            case 9: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Single-field objects test only for id 1. Every other id is skipped, and if
                    // id 1 never appears the flag stays false.
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        flag = SafeParcelReader.readBoolean(parcel, header);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AuthenticatorSelectionCriteria(flag);
            }
            // Same bare-string pattern as branch 4, here mapping to AttachmentMode.
            case 10:
                try {
                    return AttachmentMode.fromString(parcel.readString());
                } catch (InvalidAttachmentModeException e) {
                    throw new RuntimeException(e);
                }
            // Builds a list of SignatureInfo from id 1, each element parsed by
            // SignatureInfo.CREATOR; an absent field leaves the list null.
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList signatureInfos = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        signatureInfos = SafeParcelReader.createTypedList(parcel, header, SignatureInfo.CREATOR);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new CredentialDescriptorList(signatureInfos);
            }
            // Same bare-string pattern again, mapping to AttachmentType.
            case 12:
                try {
                    return AttachmentType.fromString(parcel.readString());
                } catch (InvalidAttachmentTypeException e) {
                    throw new RuntimeException(e);
                }
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Ids 2 and 3 must declare 4 bytes and are read as ints, then narrowed to short by
                // keeping the low 16 bits, so a stored 70000 becomes 4464 and 40000 becomes
                // -25536.
                short first = 0;
                short second = 0;
                int value = 0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            value = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            SafeParcelReader.readAndCheckSize(parcel, header, 4);
                            first = (short) parcel.readInt();
                            break;
                        case 3:
                            SafeParcelReader.readAndCheckSize(parcel, header, 4);
                            second = (short) parcel.readInt();
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                // Constructor order is the int from id 1, then the two shorts from ids 2 and 3.
                return new SignatureInfo(value, first, second);
            }
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                CredentialDescriptorList credentialDescriptorList = null;
                ByteArrayPair byteArrayPair = null;
                AuthenticationExtensionsCredPropsOutputs credPropsOutputs = null;
                PrfExtensionOutputs prfOutputs = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The field id is taken once and tested in an if chain. Ids 1 to 4 map to
                    // nested objects, each built by its own class's CREATOR, including
                    // ByteArrayPair and PrfExtensionOutputs, whose CREATORs are this class with
                    // types 17 and 18.
                    char field = (char) header;
                    if (field == 1) {
                        credentialDescriptorList = SafeParcelReader.createParcelable(parcel, header, CredentialDescriptorList.CREATOR);
                    } else if (field == 2) {
                        byteArrayPair = SafeParcelReader.createParcelable(parcel, header, ByteArrayPair.CREATOR);
                    } else if (field == 3) {
                        credPropsOutputs = SafeParcelReader.createParcelable(parcel, header, AuthenticationExtensionsCredPropsOutputs.CREATOR);
                    } else if (field == 4) {
                        prfOutputs = SafeParcelReader.createParcelable(parcel, header, PrfExtensionOutputs.CREATOR);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AuthenticationExtensions(credentialDescriptorList, byteArrayPair, credPropsOutputs, prfOutputs);
            }
            // Ten optional nested extension objects with ids 2 to 11, each parsed by its own
            // CREATOR and left null when absent. Id 1 and any id above 11 are skipped.
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                AppIdExtension appIdExtension = null;
                AuthenticationExtensionsLargeBlobInputs largeBlobInputs = null;
                AuthenticatorSelectionCriteria selectionCriteria = null;
                UserVerificationMethodExtension userVerificationMethodExtension = null;
                CredProtectExtension credProtectExtension = null;
                LargeBlobExtension largeBlobExtension = null;
                CredBlobExtension credBlobExtension = null;
                MinPinLengthExtension minPinLengthExtension = null;
                ThirdPartyPaymentExtension thirdPartyPaymentExtension = null;
                PrfExtension prfExtension = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        // Constructor arguments follow id order, from the id 2 object first to the
                        // id 11 object last.
                        case 2:
                            appIdExtension = SafeParcelReader.createParcelable(parcel, header, AppIdExtension.CREATOR);
                            break;
                        case 3:
                            largeBlobInputs = SafeParcelReader.createParcelable(parcel, header, AuthenticationExtensionsLargeBlobInputs.CREATOR);
                            break;
                        case 4:
                            selectionCriteria = SafeParcelReader.createParcelable(parcel, header, AuthenticatorSelectionCriteria.CREATOR);
                            break;
                        case 5:
                            userVerificationMethodExtension = SafeParcelReader.createParcelable(parcel, header, UserVerificationMethodExtension.CREATOR);
                            break;
                        case 6:
                            credProtectExtension = SafeParcelReader.createParcelable(parcel, header, CredProtectExtension.CREATOR);
                            break;
                        case 7:
                            largeBlobExtension = SafeParcelReader.createParcelable(parcel, header, LargeBlobExtension.CREATOR);
                            break;
                        case 8:
                            credBlobExtension = SafeParcelReader.createParcelable(parcel, header, CredBlobExtension.CREATOR);
                            break;
                        case 9:
                            minPinLengthExtension = SafeParcelReader.createParcelable(parcel, header, MinPinLengthExtension.CREATOR);
                            break;
                        case 10:
                            thirdPartyPaymentExtension = SafeParcelReader.createParcelable(parcel, header, ThirdPartyPaymentExtension.CREATOR);
                            break;
                        case 11:
                            prfExtension = SafeParcelReader.createParcelable(parcel, header, PrfExtension.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AuthenticationExtensionsClientInputs(appIdExtension, largeBlobInputs, selectionCriteria, userVerificationMethodExtension, credProtectExtension, largeBlobExtension, credBlobExtension, minPinLengthExtension, thirdPartyPaymentExtension, prfExtension);
            }
            // Same single-boolean layout as branches 9 and 26, with the flag at id 1 defaulting to
            // false.
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        flag = SafeParcelReader.readBoolean(parcel, header);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AuthenticationExtensionsCredPropsOutputs(flag);
            }
            // Reads the layout ByteArrayPair.writeToParcel produces: byte arrays at ids 1 and 2,
            // either of which may be missing and then stays null.
            case 17: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[] first = null;
                byte[] second = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            first = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 2:
                            second = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ByteArrayPair(first, second);
            }
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                byte[] bytes = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Matches PrfExtensionOutputs.writeToParcel: id 1 holds the flag written as an
                    // int, id 2 the result bytes. A parcel without id 1 yields enabled false.
                    if (field == 1) {
                        flag = SafeParcelReader.readBoolean(parcel, header);
                    } else if (field == 2) {
                        bytes = SafeParcelReader.createByteArray(parcel, header);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                // The bytes go first and the flag second, following that constructor rather than
                // the field order.
                return new PrfExtensionOutputs(bytes, flag);
            }
            // Five byte arrays with ids 2 to 6, passed to the constructor in id order.
            case 19: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[] first = null;
                byte[] second = null;
                byte[] third = null;
                byte[] fourth = null;
                byte[] fifth = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            first = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 3:
                            second = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 4:
                            third = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 5:
                            fourth = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 6:
                            fifth = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AuthenticatorResponse(first, second, third, fourth, fifth);
            }
            // Three byte arrays with ids 2 to 4, followed by a string array at id 5.
            case 20: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[] first = null;
                byte[] second = null;
                byte[] third = null;
                String[] strings = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            first = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 3:
                            second = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 4:
                            third = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 5:
                            strings = SafeParcelReader.createStringArray(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GoogleThirdPartyPaymentExtension(first, second, third, strings);
            }
            case 21: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Int fields default to 0 when their id is absent.
                int first = 0;
                int second = 0;
                String text = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            first = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            second = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes the int from id 2, then the string from id 3, then the int
                // from id 4, which is why second is passed last.
                return new GpmSecurityLevelVersion(first, text, second);
            }
            case 22: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String first = null;
                Boolean flag = null;
                String second = null;
                String third = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            first = SafeParcelReader.createString(parcel, header);
                            break;
                        // Field 3 is a nullable boolean. Size 0 gives null; otherwise checkSize is
                        // given 4, one int is read, and any nonzero value, such as 1 or 2, gives
                        // true.
                        case 3: {
                            int size = SafeParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                flag = null;
                                break;
                            }
                            SafeParcelReader.checkSize(parcel, size, 4);
                            flag = parcel.readInt() != 0;
                            break;
                        }
                        case 4:
                            second = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            third = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GpmTransactionData(first, flag, second, third);
            }
            case 23:
                try {
                    // Like the string-based enum branches, but keyed by an int read without a
                    // header; an unsupported value surfaces as a RuntimeException.
                    return CoseAlgorithm.fromValue(parcel.readInt());
                } catch (InvalidAlgorithmException e) {
                    throw new RuntimeException(e);
                }
            case 24: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[] first = null;
                byte[] second = null;
                byte[] third = null;
                // The long at id 1 defaults to 0 and is passed first to the constructor, ahead of
                // the byte arrays from ids 2 to 4.
                long value = 0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            value = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 2:
                            first = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 3:
                            second = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 4:
                            third = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SignedChallenge(value, first, second, third);
            }
            // A list of SignedChallenge from id 1; each element is parsed by
            // SignedChallenge.CREATOR, and branch 24 builds the same class.
            case 25: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList challenges = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        challenges = SafeParcelReader.createTypedList(parcel, header, SignedChallenge.CREATOR);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AuthenticationExtensionsLargeBlobInputs(challenges);
            }
            // Same boolean-at-id-1 layout as branches 9 and 16.
            case 26: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        flag = SafeParcelReader.readBoolean(parcel, header);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new CredBlobExtension(flag);
            }
            case 27:
                try {
                    return ProtocolVersion.fromValue(parcel.readInt());
                } catch (UnsupportedProtocolException e) {
                    // Maps an int to a protocol version; unlike the other enum-like branches, an
                    // unsupported value is rethrown as IllegalArgumentException.
                    throw new IllegalArgumentException(e);
                }
            case 28: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Unlike the other single-field branches, the one field here is id 2, and id 1
                    // is skipped like any unknown id.
                    if (((char) header) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text = SafeParcelReader.createString(parcel, header);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new AppIdExtension(text);
            }
            default:
                // Any other type number hands the parcel to ParcelImpl's own constructor, so what
                // is read then depends on that class, not on this switch.
                return new ParcelImpl(parcel);
        }
    }

    /**
     * Returns an array of the given size whose component type matches the class createFromParcel
     * builds for the same type. Size is passed through as is, so a negative size throws
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        // Each case must stay in step with the same case in createFromParcel; a number mapped in
        // one switch but not the other would produce objects of one class and arrays of another.
        switch (this.type) {
            case 0: return new PublicKeyCredentialDescriptor[size];
            case 1: return new PublicKeyCredentialParameters[size];
            case 2: return new PublicKeyCredentialCreationOptions[size];
            case 3: return new PublicKeyCredentialRpEntity[size];
            case 4: return new CredentialType[size];
            case 5: return new PublicKeyCredentialUserEntity[size];
            case 6: return new AuthenticatorTransport[size];
            case 7: return new AuthenticatorAttachment[size];
            case 8: return new AuthenticatorAttestationResponse[size];
            case 9: return new AuthenticatorSelectionCriteria[size];
            case 10: return new AttachmentMode[size];
            case 11: return new CredentialDescriptorList[size];
            case 12: return new AttachmentType[size];
            case 13: return new SignatureInfo[size];
            case 14: return new AuthenticationExtensions[size];
            case 15: return new AuthenticationExtensionsClientInputs[size];
            case 16: return new AuthenticationExtensionsCredPropsOutputs[size];
            case 17: return new ByteArrayPair[size];
            case 18: return new PrfExtensionOutputs[size];
            case 19: return new AuthenticatorResponse[size];
            case 20: return new GoogleThirdPartyPaymentExtension[size];
            case 21: return new GpmSecurityLevelVersion[size];
            case 22: return new GpmTransactionData[size];
            case 23: return new CoseAlgorithm[size];
            case 24: return new SignedChallenge[size];
            case 25: return new AuthenticationExtensionsLargeBlobInputs[size];
            case 26: return new CredBlobExtension[size];
            case 27: return new ProtocolVersion[size];
            case 28: return new AppIdExtension[size];
            default: return new ParcelImpl[size];
        }
    }
}
