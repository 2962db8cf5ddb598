package base;

import android.os.Parcelable;

/** Base of the parcelables here: none of them carries a file descriptor. */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
