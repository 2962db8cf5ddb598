/*
 * Round-trips the credential option, descriptor and extension parcelables through their CREATORs,
 * and checks the block format by hand. rt writes a value and reads it back. It then requires that
 * the whole parcel was consumed, that the class matches, and that newArray builds that class. ints
 * builds raw parcels so that id and size headers can be crafted to test skipping, narrowing and
 * rejection.
 */
package app.parcel;

import static org.junit.Assert.*;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.versionedparcelable.ParcelImpl;
import com.google.android.gms.fido.common.Transport;
import creator.CaseCreator;
import java.util.ArrayList;
import java.util.Arrays;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {
    static final byte[] B = {1, 2, 3};
    /**
     * Id 20293 in the low 16 bits marks an object header; the tests OR a size into the high 16
     * bits.
     */
    static final int OBJ = 20293;

    static ArrayList<Object> list(Object... v) {
        return new ArrayList<>(Arrays.asList(v));
    }

    /**
     * Writes x, then rewinds so the parcel is read from the start.
     */
    static Parcel out(Parcelable x) {
        Parcel p = Parcel.obtain();
        x.writeToParcel(p, 0);
        p.setDataPosition(0);
        return p;
    }

    /**
     * Builds a raw parcel from ints, so tests can craft headers such as OBJ | 8 << 16 for an
     * object block of 8 bytes.
     */
    static Parcel ints(int... v) {
        Parcel p = Parcel.obtain();
        for (int i : v) p.writeInt(i);
        p.setDataPosition(0);
        return p;
    }

    /** Writes x, reads it back through its class's CREATOR; checks newArray gives that class too. */
    @SuppressWarnings("unchecked")
    static <T extends Parcelable> T rt(T x) throws Exception {
        Parcelable.Creator<?> c = (Parcelable.Creator<?>) x.getClass().getField("CREATOR").get(null);
        Parcel p = out(x);
        Object y = c.createFromParcel(p);
        // The reader must consume exactly what was written, no less and no more.
        assertEquals(p.dataSize(), p.dataPosition());
        assertSame(x.getClass(), y.getClass());
        assertSame(x.getClass(), c.newArray(1).getClass().getComponentType());
        return (T) y;
    }

    /**
     * Extension inputs with several slots left null, nested in larger round trips so those nulls
     * must survive nesting.
     */
    static AuthenticationExtensionsClientInputs inputs() {
        return new AuthenticationExtensionsClientInputs(new AppIdExtension("https://a.example"),
                new AuthenticationExtensionsLargeBlobInputs(list(new SignedChallenge(7, B, null, new byte[]{9}))),
                new AuthenticatorSelectionCriteria(true), new UserVerificationMethodExtension(), null, null,
                new CredBlobExtension(true), null, null, new PrfExtension());
    }

    static PublicKeyCredentialDescriptor desc(byte... id) {
        // A descriptor of type public-key with two transports, used alone and inside lists.
        return new PublicKeyCredentialDescriptor("public-key", id, list(Transport.USB, Transport.INTERNAL));
    }

    @Test
    public void descriptorRoundTrips() throws Exception {
        PublicKeyCredentialDescriptor d = desc(B);
        assertEquals(d, rt(d));
    }

    @Test
    public void descriptorNullTransportsAndUnknownType() throws Exception {
        assertNull(rt(new PublicKeyCredentialDescriptor("public-key", B, null)).transports);
        // Any type other than public-key is refused at construction.
        assertThrows(IllegalArgumentException.class, () -> new PublicKeyCredentialDescriptor("secret-key", B, null));
    }

    @Test
    public void parametersRoundTripAndRefuseUnknownAlgorithm() throws Exception {
        for (int alg : new int[]{-7, -257}) {
            PublicKeyCredentialParameters p = new PublicKeyCredentialParameters("public-key", alg);
            assertEquals(p, rt(p));
        }
        assertThrows(IllegalArgumentException.class, () -> new PublicKeyCredentialParameters("public-key", -1));
    }

    @Test
    public void creationOptionsRoundTrip() throws Exception {
        PublicKeyCredentialCreationOptions o = new PublicKeyCredentialCreationOptions(B, 30.5, "alice",
                list(desc(B), desc((byte) 4)), 3, new AuthenticatorAttestationResponse("present", "tb"),
                "cross-platform", inputs(), 600L);
        assertEquals(o, rt(o));
    }

    @Test
    public void creationOptionsNullsAndBadInput() throws Exception {
        // Every optional field left null must come back null, not 0 or empty.
        PublicKeyCredentialCreationOptions o = rt(new PublicKeyCredentialCreationOptions(B, null, "alice",
                null, null, null, null, null, null));
        assertNull(o.timeout);
        assertNull(o.expirySeconds);
        assertNull(o.maxCount);
        assertNull(o.excludeList);
        assertNull(o.attachment);
        assertNull(o.clientExtensions);
        // The challenge bytes are required, and an attachment string outside the accepted set,
        // such as roaming, is refused.
        assertThrows(NullPointerException.class,
                () -> new PublicKeyCredentialCreationOptions(null, null, "a", null, null, null, null, null, null));
        assertThrows(IllegalArgumentException.class,
                () -> new PublicKeyCredentialCreationOptions(B, null, "a", null, null, null, "roaming", null, null));
    }

    @Test
    public void requestOptionsRoundTripThroughCaseCreator() throws Exception {
        PublicKeyCredentialRequestOptions o = new PublicKeyCredentialRequestOptions(
                new PublicKeyCredentialRpEntity("a.example", "A", null),
                new PublicKeyCredentialUserEntity(B, "alice", null, "Alice"), new byte[]{5, 6}, list(desc(B)), 12.0,
                list(new PublicKeyCredentialParameters("public-key", -7)), new AuthenticatorSelectionCriteria(false),
                4, new AuthenticatorAttestationResponse("supported", null), "platform", inputs());
        // This CREATOR is a CaseCreator, so the round trip also covers that creator.
        assertTrue(PublicKeyCredentialRequestOptions.CREATOR instanceof CaseCreator);
        assertEquals(o, rt(o));
    }

    @Test
    public void equalByteContentsHashAlike() {
        // Hashes follow byte contents, so clones with equal bytes hash alike.
        assertEquals(new ByteArrayPair(B, B).hashCode(), new ByteArrayPair(B.clone(), B.clone()).hashCode());
        assertEquals(new PrfExtensionOutputs(B, true).hashCode(), new PrfExtensionOutputs(B.clone(), true).hashCode());
    }

    @Test
    public void extensionOutputsNestedLeaveOuterOnNextField() throws Exception {
        // Each nested object must end exactly at its own block end so the outer reader lands on
        // its next field. The shorts 2 and -3 must also keep their sign.
        AuthenticationExtensions e = rt(new AuthenticationExtensions(
                new CredentialDescriptorList(list(new SignatureInfo(-7, (short) 2, (short) -3), new SignatureInfo(1, (short) 0, (short) 5))),
                new ByteArrayPair(B, null), new AuthenticationExtensionsCredPropsOutputs(true),
                new PrfExtensionOutputs(B, true)));
        SignatureInfo s = (SignatureInfo) e.descriptors.signatureInfos.get(0);
        assertEquals(2, e.descriptors.signatureInfos.size());
        assertEquals(-7, s.value);
        assertEquals(2, s.first);
        assertEquals(-3, s.second);
        assertEquals(5, ((SignatureInfo) e.descriptors.signatureInfos.get(1)).second);
        assertEquals(new ByteArrayPair(B, null), e.pair);
        assertTrue(e.credProps.residentKey);
        assertEquals(new PrfExtensionOutputs(B, true), e.prf);
    }

    @Test
    public void responseAndPaymentTypesRoundTrip() throws Exception {
        // A null byte array is left out on write and comes back null in its own slot, with its
        // neighbors unchanged.
        AuthenticatorResponse r = rt(new AuthenticatorResponse(B, new byte[]{2}, null, new byte[]{4}, new byte[]{5}));
        assertArrayEquals(B, r.first);
        assertArrayEquals(new byte[]{2}, r.second);
        assertNull(r.third);
        assertArrayEquals(new byte[]{4}, r.fourth);
        assertArrayEquals(new byte[]{5}, r.fifth);
        GoogleThirdPartyPaymentExtension g = rt(new GoogleThirdPartyPaymentExtension(B, null, new byte[]{3},
                new String[]{"x", "y"}));
        assertArrayEquals(B, g.first);
        assertNull(g.second);
        assertArrayEquals(new byte[]{3}, g.third);
        assertArrayEquals(new String[]{"x", "y"}, g.strings);
        GpmSecurityLevelVersion v = rt(new GpmSecurityLevelVersion(1, "v", 2));
        assertEquals(1, v.first);
        assertEquals("v", v.text);
        assertEquals(2, v.second);
    }

    @Test
    public void gpmTransactionDataThreeStateFlag() throws Exception {
        // A null flag round-trips as null, so the flag has three states.
        GpmTransactionData d = rt(new GpmTransactionData("a", null, "b", "c"));
        assertNull(d.flag);
        assertEquals(Arrays.asList("a", "b", "c"), Arrays.asList(d.first, d.second, d.third));
        // In this hand-built parcel, an object header of size 8 holds field 3 with size 4. Its
        // value 0 reads as false and 2 reads as true, since any nonzero int is true.
        assertFalse(GpmTransactionData.CREATOR.createFromParcel(ints(OBJ | 8 << 16, 3 | 4 << 16, 0)).flag);
        assertTrue(GpmTransactionData.CREATOR.createFromParcel(ints(OBJ | 8 << 16, 3 | 4 << 16, 2)).flag);
    }

    @Test
    public void largeBlobInputsOfSignedChallenges() throws Exception {
        AuthenticationExtensionsLargeBlobInputs in = new AuthenticationExtensionsLargeBlobInputs(
                list(new SignedChallenge(1L << 40, B, new byte[0], null), new SignedChallenge(-1, null, null, B)));
        assertEquals(in, rt(in));
    }

    @Test
    public void plainValuesAreBareAndEveryNumberBuildsItsNewArrayClass() throws Exception {
        for (Parcelable x : new Parcelable[]{CredentialType.PUBLIC_KEY, AuthenticatorTransport.HYBRID,
                AuthenticatorAttachment.PLATFORM, AttachmentMode.CROSS_PLATFORM, AttachmentType.PLATFORM}) {
            // Enum-like values are written as their bare toString with no header, and reading
            // returns the same instance.
            assertEquals(x.toString(), out(x).readString());
            assertSame(x, rt(x));
        }
        // CoseAlgorithm is written as its bare int value, and ProtocolVersion takes exactly 4
        // bytes.
        assertEquals(-257, out(CoseAlgorithm.fromValue(-257)).readInt());
        assertEquals(CoseAlgorithm.fromValue(-257), rt(CoseAlgorithm.fromValue(-257)));
        assertEquals(4, out(ProtocolVersion.FIDO2).dataSize());
        assertSame(ProtocolVersion.FIDO2, rt(ProtocolVersion.FIDO2));
        for (Parcelable x : new Parcelable[]{inputs(), new PublicKeyCredentialRpEntity("i", "n", "c"),
                new PublicKeyCredentialUserEntity(B, "n", "c", "d"), new AuthenticatorSelectionCriteria(true),
                new AuthenticatorAttestationResponse("s", "i"), new CredentialDescriptorList(null),
                new SignatureInfo(1, (short) 2, (short) 3), new ByteArrayPair(null, B), new CredBlobExtension(false),
                new AppIdExtension("a"), new CredProtectExtension(), new LargeBlobExtension(),
                new MinPinLengthExtension(), new ThirdPartyPaymentExtension(), new UserVerificationMethodExtension(),
                new PrfExtension(), new AuthenticationExtensionsCredPropsOutputs(false), new SignedChallenge(1, B, B, B)}) {
            // Each of these types must rebuild as its own class through its CREATOR.
            assertEquals(x.getClass(), rt(x).getClass());
        }
        SwitchCreator unknown = new SwitchCreator(99);
        // An unknown creator number, 99 here, falls back to ParcelImpl for both reading and
        // newArray.
        assertTrue(unknown.createFromParcel(ints(1, 2)) instanceof ParcelImpl);
        assertTrue(unknown.newArray(1) instanceof ParcelImpl[]);
    }

    @Test
    public void prfOutputsToJsonAndRoundTrip() throws Exception {
        byte[] r = new byte[64];
        r[32] = r[33] = r[34] = -1;
        // With 64 bytes, the first 32 zero bytes encode to 43 unpadded URL-safe base64 chars.
        // Bytes 32 to 34 are all ones, so the second result starts with four underscores.
        JSONObject res = new PrfExtensionOutputs(r, true).toJson().getJSONObject("results");
        assertEquals("A".repeat(43), res.getString("first"));
        assertEquals("____" + "A".repeat(39), res.getString("second"));
        res = new PrfExtensionOutputs(new byte[48], false).toJson().getJSONObject("results");
        assertEquals(43, res.getString("first").length());
        // A 48-byte array built with false yields only a first result, 43 chars long, from its
        // first 32 bytes.
        assertFalse(res.has("second"));
        // A null array gives an empty results object.
        assertEquals(0, new PrfExtensionOutputs(null, true).toJson().getJSONObject("results").length());
        PrfExtensionOutputs p = new PrfExtensionOutputs(r, true);
        assertEquals(p, rt(p));
    }

    @Test
    public void readerSkipsUnknownFieldsAndNarrowsSignatureInfoShorts() {
        SignatureInfo s = SignatureInfo.CREATOR.createFromParcel(
                ints(OBJ | 24 << 16, 7 | 4 << 16, 123, 1 | 4 << 16, 42, 2 | 4 << 16, 65537));
        assertEquals(42, s.value);
        assertEquals(1, s.first);
    }

    @Test
    public void readerRefusesOverrunAndWrongObjectId() {
        // A block size of 4 is smaller than the 8-byte field, so reading runs past the block's
        // end.
        assertThrows(RuntimeException.class, () -> SignatureInfo.CREATOR.createFromParcel(ints(OBJ | 4 << 16, 1 | 4 << 16, 42)));
        // Size 40 would end at byte 44, past the 12-byte parcel.
        assertThrows(RuntimeException.class, () -> SignatureInfo.CREATOR.createFromParcel(ints(OBJ | 40 << 16, 1 | 4 << 16, 42)));
        // Id 20294 is not the object header id.
        assertThrows(RuntimeException.class, () -> SignatureInfo.CREATOR.createFromParcel(ints(OBJ + 1 | 8 << 16, 1 | 4 << 16, 42)));
    }
}
