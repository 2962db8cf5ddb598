/*
 * Carries an enabled flag and an optional byte array of results, turns them into a JSON object
 * with base64url strings, and parcels them for SwitchCreator type 18 to read back. The constructor
 * takes the bytes before the flag, while the parcel holds the flag as field 1 and the bytes as
 * field 2.
 */
package app.parcel;

import shared.ParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class PrfExtensionOutputs extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PrfExtensionOutputs> CREATOR = new SwitchCreator(18);
    public final boolean enabled;
    public final byte[] prfResults;

    public PrfExtensionOutputs(byte[] prfResults, boolean enabled) {
        this.enabled = enabled;
        this.prfResults = prfResults;
    }

    public final JSONObject toJson() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("enabled", this.enabled);
            JSONObject results = new JSONObject();
            byte[] bytes = this.prfResults;
            if (bytes != null) {
                // URL-safe alphabet without '=' padding or line breaks, so 32 bytes become 43
                // characters. The first 32 bytes always go into first, and second is added only
                // when the array is exactly 64 bytes long, so a 48-byte array yields first alone
                // and its last 16 bytes are dropped. A null array leaves results as an empty
                // object.
                int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
                results.put("first", Base64.encodeToString(Arrays.copyOfRange(bytes, 0, 32), flags));
                if (bytes.length == 64) {
                    results.put("second", Base64.encodeToString(Arrays.copyOfRange(bytes, 32, 64), flags));
                }
            }
            obj.put("results", results);
            return obj;
        } catch (JSONException e) {
            throw new RuntimeException("Error encoding AuthenticationExtensionsPrfOutputs to JSON object", e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PrfExtensionOutputs)) {
            return false;
        }
        PrfExtensionOutputs other = (PrfExtensionOutputs) obj;
        if (this.enabled != other.enabled || !Arrays.equals(this.prfResults, other.prfResults)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.deepHashCode(new Object[]{Boolean.valueOf(this.enabled), this.prfResults});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        // The flag is written by hand as a header for field 1 declaring 4 bytes, then the int 1 or
        // 0, which SwitchCreator reads back with readBoolean.
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeByteArray(parcel, 2, this.prfResults);
        ParcelWriter.finishHeader(parcel, header);
    }
}
