package app.remote.client;

import android.os.Parcel;
import android.os.Parcelable;

/** The status of a cast device: its volume (0 to 1) and whether it is muted. */
public final class StatusUpdate implements Parcelable {
    public static final Parcelable.Creator<StatusUpdate> CREATOR = new Parcelable.Creator<StatusUpdate>() {
        @Override
        public StatusUpdate createFromParcel(Parcel in) {
            return new StatusUpdate(in.readDouble(), in.readInt() != 0);
        }

        @Override
        public StatusUpdate[] newArray(int size) {
            return new StatusUpdate[size];
        }
    };

    public final double volume;
    public final boolean muted;

    public StatusUpdate(double volume, boolean muted) {
        this.volume = volume;
        this.muted = muted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(volume);
        dest.writeInt(muted ? 1 : 0);
    }
}
