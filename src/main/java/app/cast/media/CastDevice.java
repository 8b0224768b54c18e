package app.cast.media;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A cast device: its id and name. A media route of a cast device carries it in its extras. */
public final class CastDevice implements Parcelable {
    static final String EXTRA = "app.cast.media.CastDevice";
    public static final Parcelable.Creator<CastDevice> CREATOR = new Parcelable.Creator<CastDevice>() {
        @Override
        public CastDevice createFromParcel(Parcel in) {
            return new CastDevice(in.readString(), in.readString());
        }

        @Override
        public CastDevice[] newArray(int size) {
            return new CastDevice[size];
        }
    };

    public final String id;
    public final String friendlyName;

    public CastDevice(String id, String friendlyName) {
        this.id = id;
        this.friendlyName = friendlyName;
    }

    /** The device that a route's extras carry, or null. */
    public static CastDevice fromBundle(Bundle extras) {
        if (extras == null) {
            return null;
        }
        extras.setClassLoader(CastDevice.class.getClassLoader());
        return extras.getParcelable(EXTRA);
    }

    public void putInBundle(Bundle extras) {
        extras.putParcelable(EXTRA, this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(friendlyName);
    }
}
