package app.ads.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;

/** A parcelable that carries its values in a Bundle; each kind has its own creator. */
public abstract class BundleParcel implements Parcelable {
    public final Bundle values;

    protected BundleParcel(Bundle values) {
        this.values = values == null ? new Bundle() : values;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(values);
    }

    protected static <T extends BundleParcel> Creator<T> creator(Function<Bundle, T> make, Function<Integer, T[]> array) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel parcel) {
                return make.apply(parcel.readBundle(BundleParcel.class.getClassLoader()));
            }

            @Override
            public T[] newArray(int size) {
                return array.apply(size);
            }
        };
    }
}
