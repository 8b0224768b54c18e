package app.availability.common.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes a Parcelable in the safe-parcel format: an object header, then each field as a header (field id and
 * size) followed by its data, so that a reader can skip the fields it does not know. {@link ParcelReader} reads it.
 */
public final class ParcelWriter {
    static final int OBJECT_HEADER = 0x4F45;

    private ParcelWriter() {
    }

    private static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(id | 0xFFFF0000);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(id | (size << 16));
        }
    }

    private static int beginField(Parcel parcel, int id) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finishField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** Starts the object; returns the position that {@link #finishHeader} takes. */
    public static int beginHeader(Parcel parcel) {
        return beginField(parcel, OBJECT_HEADER);
    }

    public static void finishHeader(Parcel parcel, int start) {
        finishField(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeDouble(Parcel parcel, int id, double value) {
        writeHeader(parcel, id, 8);
        parcel.writeDouble(value);
    }

    private static boolean writeNull(Parcel parcel, int id, Object value, boolean writeNull) {
        if (value == null && writeNull) {
            writeHeader(parcel, id, 0);
        }
        return value == null;
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (!writeNull(parcel, id, value, writeNull)) {
            int start = beginField(parcel, id);
            parcel.writeString(value);
            finishField(parcel, start);
        }
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value, boolean writeNull) {
        if (!writeNull(parcel, id, value, writeNull)) {
            int start = beginField(parcel, id);
            parcel.writeBundle(value);
            finishField(parcel, start);
        }
    }

    public static void writeLongArray(Parcel parcel, int id, long[] value, boolean writeNull) {
        if (!writeNull(parcel, id, value, writeNull)) {
            int start = beginField(parcel, id);
            parcel.writeLongArray(value);
            finishField(parcel, start);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (!writeNull(parcel, id, value, writeNull)) {
            int start = beginField(parcel, id);
            value.writeToParcel(parcel, flags);
            finishField(parcel, start);
        }
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] value, int flags,
            boolean writeNull) {
        if (!writeNull(parcel, id, value, writeNull)) {
            int start = beginField(parcel, id);
            parcel.writeInt(value.length);
            for (T item : value) {
                writeItem(parcel, item, flags);
            }
            finishField(parcel, start);
        }
    }

    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> value,
            boolean writeNull) {
        if (!writeNull(parcel, id, value, writeNull)) {
            int start = beginField(parcel, id);
            parcel.writeInt(value.size());
            for (T item : value) {
                writeItem(parcel, item, 0);
            }
            finishField(parcel, start);
        }
    }

    /** One item of an array or list: 0 for null, else its size and its data. */
    private static void writeItem(Parcel parcel, Parcelable item, int flags) {
        parcel.writeInt(0);
        if (item != null) {
            int start = parcel.dataPosition();
            item.writeToParcel(parcel, flags);
            finishField(parcel, start);
        }
    }
}
