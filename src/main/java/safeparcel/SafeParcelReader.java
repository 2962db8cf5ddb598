package safeparcel;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads the blocks ParcelWriter writes. A field header holds the id in its low 16 bits and the size
 * in its high 16 bits, or 0xFFFF there and the size in the next int. A malformed parcel throws
 * BadParcelableException.
 */
public final class SafeParcelReader {
    public static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    /** Reads the object header (id 20293) and returns the offset where its block ends. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if ((char) header != 20293) {
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (size < 0 || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end + " at " + parcel.dataPosition());
        }
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + readSize(parcel, header));
    }

    /** Fails unless a field's size is the one its type needs. */
    public static void checkSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size);
        }
    }

    public static void readAndCheckSize(Parcel parcel, int header, int expected) {
        checkSize(parcel, readSize(parcel, header), expected);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return readInt(parcel, header) != 0;
    }

    public static int readInt(Parcel parcel, int header) {
        readAndCheckSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        readAndCheckSize(parcel, header, 8);
        return parcel.readLong();
    }

    /** Null when the field has size 0. */
    public static Integer readIntegerObject(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        checkSize(parcel, size, 4);
        return parcel.readInt();
    }

    public static String createString(Parcel parcel, int header) {
        return (String) read(parcel, header, 0, null);
    }

    public static byte[] createByteArray(Parcel parcel, int header) {
        return (byte[]) read(parcel, header, 1, null);
    }

    public static String[] createStringArray(Parcel parcel, int header) {
        return (String[]) read(parcel, header, 2, null);
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return (ArrayList<T>) read(parcel, header, 3, creator);
    }

    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return (T) read(parcel, header, 4, creator);
    }

    /**
     * Reads one variable-size field of the given kind, null when its size is 0, and leaves the
     * parcel at the field's end whatever the value read.
     */
    private static Object read(Parcel parcel, int header, int kind, Parcelable.Creator<?> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Object value = kind == 0 ? parcel.readString()
                : kind == 1 ? parcel.createByteArray()
                : kind == 2 ? parcel.createStringArray()
                : kind == 3 ? parcel.createTypedArrayList(creator)
                : creator.createFromParcel(parcel);
        if (parcel.dataPosition() > start + size) {
            throw new BadParcelableException("Field read past its end " + (start + size));
        }
        parcel.setDataPosition(start + size);
        return value;
    }
}
