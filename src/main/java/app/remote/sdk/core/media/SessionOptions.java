package app.remote.sdk.core.media;

import android.os.Parcel;
import android.os.Parcelable;

/** How to launch a receiver app: whether to launch it anew when it already runs. */
public final class SessionOptions implements Parcelable {
    public static final Parcelable.Creator<SessionOptions> CREATOR = new Parcelable.Creator<SessionOptions>() {
        @Override
        public SessionOptions createFromParcel(Parcel in) {
            return new SessionOptions(in.readInt() != 0);
        }

        @Override
        public SessionOptions[] newArray(int size) {
            return new SessionOptions[size];
        }
    };

    public final boolean relaunchIfRunning;

    public SessionOptions(boolean relaunchIfRunning) {
        this.relaunchIfRunning = relaunchIfRunning;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(relaunchIfRunning ? 1 : 0);
    }
}
