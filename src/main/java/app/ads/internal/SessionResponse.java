package app.ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

/** The answer of the signal-program server: the program's envelope and how to store it (mode). */
public final class SessionResponse implements Parcelable {
    public static final Creator<SessionResponse> CREATOR = new Creator<SessionResponse>() {
        @Override
        public SessionResponse createFromParcel(Parcel parcel) {
            return new SessionResponse(parcel.createByteArray(), parcel.readInt());
        }

        @Override
        public SessionResponse[] newArray(int size) {
            return new SessionResponse[size];
        }
    };

    public final byte[] body;
    public final int mode;

    public SessionResponse(byte[] body, int mode) {
        this.body = body;
        this.mode = mode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByteArray(body);
        parcel.writeInt(mode);
    }
}
