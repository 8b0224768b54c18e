package app.availability.common.parcel;

import android.os.Parcelable;

/** Base of the Parcelables that write themselves in the safe-parcel format of {@link ParcelWriter}. */
public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
