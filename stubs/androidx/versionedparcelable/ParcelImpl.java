// Stand-in: the served androidx AAR declares ParcelImpl(Parcel) protected, so the creators in
// app.parcel and creator could not call it. This one keeps the unread rest of the parcel.
package androidx.versionedparcelable;

import android.os.Parcel;

public class ParcelImpl {
    /** A copy of the data from the read position on; the parcel is left at its end. */
    public final Parcel rest = Parcel.obtain();

    public ParcelImpl(Parcel parcel) {
        this.rest.appendFrom(parcel, parcel.dataPosition(), parcel.dataAvail());
        parcel.setDataPosition(parcel.dataSize());
    }
}
