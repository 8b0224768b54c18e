package app.ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a {@link DrmInitData} from a parcel. */
public final class SchemeDataCreator implements Parcelable.Creator<DrmInitData> {
    @Override
    public DrmInitData createFromParcel(Parcel in) {
        return new DrmInitData(in);
    }

    @Override
    public DrmInitData[] newArray(int size) {
        return new DrmInitData[size];
    }
}
