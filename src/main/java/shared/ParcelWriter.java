package shared;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes the blocks safeparcel.SafeParcelReader reads. Each write of a null value is left out, so the
 * reader passes null (or 0/false) for that field.
 */
public final class ParcelWriter {
    /** Writes a header with a size to be filled in and returns where its data starts. */
    public static int beginHeader(Parcel out, int id) {
        out.writeInt(0xFFFF0000 | id);
        out.writeInt(0);
        return out.dataPosition();
    }

    /** Fills in the size of the block that began at start. */
    public static void finishHeader(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    public static void writeFieldHeader(Parcel out, int id, int size) {
        if (size < 0xFFFF) {
            out.writeInt(size << 16 | id);
        } else {
            out.writeInt(0xFFFF0000 | id);
            out.writeInt(size);
        }
    }

    public static void writeInteger(Parcel out, int id, Integer value) {
        if (value != null) {
            writeFieldHeader(out, id, 4);
            out.writeInt(value);
        }
    }

    public static void writeByteArray(Parcel out, int id, byte[] value) {
        if (value != null) {
            int start = beginHeader(out, id);
            out.writeByteArray(value);
            finishHeader(out, start);
        }
    }

    public static void writeString(Parcel out, int id, String value) {
        if (value != null) {
            int start = beginHeader(out, id);
            out.writeString(value);
            finishHeader(out, start);
        }
    }

    public static void writeStringArray(Parcel out, int id, String[] value) {
        if (value != null) {
            int start = beginHeader(out, id);
            out.writeStringArray(value);
            finishHeader(out, start);
        }
    }

    /** A typed list: the count, then each element behind a 1 (or a 0 for a null element). */
    public static void writeList(Parcel out, int id, List list) {
        if (list != null) {
            int start = beginHeader(out, id);
            out.writeTypedList(list);
            finishHeader(out, start);
        }
    }

    public static void writeParcelable(Parcel out, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginHeader(out, id);
            value.writeToParcel(out, flags);
            finishHeader(out, start);
        }
    }
}
