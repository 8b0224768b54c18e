package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The Binder parcel helpers of the libraries' proxies and stubs: booleans as ints, a Parcelable behind a presence
 * flag, an interface as its Binder, and the list read of the untyped list that the other side wrote.
 */
public final class ParcelUtils {
    private static final ClassLoader LOADER = ParcelUtils.class.getClassLoader();

    private ParcelUtils() {
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static <T extends Parcelable> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        return readParcelable(parcel, creator);
    }

    public static <T extends Parcelable> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        return readParcelable(parcel, creator);
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** An interface that a proxy writes in a Parcelable's place goes as its Binder. */
    public static void writeParcelable(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    public static void writeTyped(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }

    public static void writeTypedObject(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }

    public static void writeValue(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }

    public static void writeTo(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }

    public static void writeError(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    public static void writeStrongBinder(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    public static void writeBinder(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    public static void writeObjectWrapper(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    /** An interface goes as its Binder, a Parcelable behind its presence flag; null as a null Binder. */
    public static void writeObject(Parcel parcel, Object value) {
        if (value instanceof Parcelable) {
            writeParcelable(parcel, (Parcelable) value);
        } else {
            parcel.writeStrongBinder(value == null ? null : ((IInterface) value).asBinder());
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> readArrayList(Parcel parcel) {
        return parcel.readArrayList(LOADER);
    }

    public static <T> ArrayList<T> readList(Parcel parcel) {
        return readArrayList(parcel);
    }

    public static ArrayList<String> readStringList(Parcel parcel) {
        return readArrayList(parcel);
    }
}
