/*
 * Wraps one Algorithm constant; instances come only from fromValue, since the constructor is
 * private, and equality follows the wrapped constant.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

/** A COSE algorithm. Sent as its bare id, no block (SwitchCreator type 23). */
public final class CoseAlgorithm extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CoseAlgorithm> CREATOR = new SwitchCreator(23);
    public final Algorithm value;

    private CoseAlgorithm(Algorithm value) {
        this.value = value;
    }

    /**
     * Scans Algorithm for a matching code: fromValue(-7) gives ES256, fromValue(-257) gives RS256,
     * and an unlisted id such as 7 throws InvalidAlgorithmException.
     */
    public static CoseAlgorithm fromValue(int id) throws InvalidAlgorithmException {
        for (Algorithm algorithm : Algorithm.values()) {
            if (algorithm.getCode() == id) {
                return new CoseAlgorithm(algorithm);
            }
        }
        throw new InvalidAlgorithmException("Algorithm with COSE value " + id + " not supported");
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CoseAlgorithm && this.value == ((CoseAlgorithm) obj).value;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the bare int code with no header block; the constant's name is not sent.
        dest.writeInt(this.value.getCode());
    }
}
