package d.i.b.e.k.a;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.ads.internal.ParcelUtils;

/** Obfuscated name of {@link ParcelUtils}. */
public final class nq2 {
    public static void b(Parcel parcel, boolean value) {
        ParcelUtils.writeBoolean(parcel, value);
    }

    public static <T extends Parcelable> T c(Parcel parcel, Parcelable.Creator<T> creator) {
        return ParcelUtils.readParcelable(parcel, creator);
    }

    public static void d(Parcel parcel, Parcelable value) {
        ParcelUtils.writeParcelable(parcel, value);
    }

    public static void e(Parcel parcel, Parcelable value) {
        ParcelUtils.writeParcelable(parcel, value);
    }

    public static void f(Parcel parcel, IInterface value) {
        ParcelUtils.writeStrongInterface(parcel, value);
    }
}
