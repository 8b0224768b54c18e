package app.availability.common.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads what {@link ParcelWriter} writes: a creator validates the object header, then reads field headers until
 * the end, reading the fields it knows by their ids and skipping the others.
 */
public final class ParcelReader {
    private ParcelReader() {
    }

    /** A parcel that does not hold what the safe-parcel format says. */
    public static class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        return header & 0xFFFF;
    }

    public static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    /** Reads the object header; returns the position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = readHeader(parcel);
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (getFieldId(header) != ParcelWriter.OBJECT_HEADER) {
            throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new ParseException("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParseException("Overread allowed size end=" + end, parcel);
        }
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + readSize(parcel, header));
    }

    private static void checkSize(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        if (size != expected) {
            throw new ParseException("Expected size " + expected + " got " + size, parcel);
        }
    }

    public static int readInt(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return readInt(parcel, header) != 0;
    }

    public static long readLong(Parcel parcel, int header) {
        checkSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static double readDouble(Parcel parcel, int header) {
        checkSize(parcel, header, 8);
        return parcel.readDouble();
    }

    /** The data start of a variable-size field, or -1 for a field written as null. */
    private static int begin(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        return size == 0 ? -1 : parcel.dataPosition() + size;
    }

    private static <T> T end(Parcel parcel, int end, T value) {
        parcel.setDataPosition(end);
        return value;
    }

    public static String createString(Parcel parcel, int header) {
        int end = begin(parcel, header);
        return end < 0 ? null : end(parcel, end, parcel.readString());
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        int end = begin(parcel, header);
        return end < 0 ? null : end(parcel, end, parcel.readBundle(ParcelReader.class.getClassLoader()));
    }

    public static long[] createLongArray(Parcel parcel, int header) {
        int end = begin(parcel, header);
        return end < 0 ? null : end(parcel, end, parcel.createLongArray());
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = begin(parcel, header);
        return end < 0 ? null : end(parcel, end, creator.createFromParcel(parcel));
    }

    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = begin(parcel, header);
        if (end < 0) {
            return null;
        }
        T[] items = creator.newArray(parcel.readInt());
        for (int i = 0; i < items.length; i++) {
            items[i] = readItem(parcel, creator);
        }
        return end(parcel, end, items);
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = begin(parcel, header);
        if (end < 0) {
            return null;
        }
        int count = parcel.readInt();
        ArrayList<T> items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            items.add(readItem(parcel, creator));
        }
        return end(parcel, end, items);
    }

    private static <T> T readItem(Parcel parcel, Parcelable.Creator<T> creator) {
        int size = parcel.readInt();
        if (size == 0) {
            return null;
        }
        int end = parcel.dataPosition() + size;
        return end(parcel, end, creator.createFromParcel(parcel));
    }
}
