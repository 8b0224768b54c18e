package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An ad error as the SDK hands it on: its public code, message and domain, the error that caused it and the response
 * info (a Binder) of the failed request.
 */
public final class AdError implements Parcelable {
    public static final Creator<AdError> CREATOR = new Creator<AdError>() {
        @Override
        public AdError createFromParcel(Parcel parcel) {
            return new AdError(parcel.readInt(), parcel.readString(), parcel.readString(),
                    parcel.readInt() == 0 ? null : createFromParcel(parcel), parcel.readStrongBinder());
        }

        @Override
        public AdError[] newArray(int size) {
            return new AdError[size];
        }
    };

    public final int code;
    public final String message;
    public final String domain;
    public AdError cause;
    public IBinder details;

    public AdError(int code, String message, String domain, AdError cause, IBinder details) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.details = details;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(code);
        parcel.writeString(message);
        parcel.writeString(domain);
        parcel.writeInt(cause == null ? 0 : 1);
        if (cause != null) {
            cause.writeToParcel(parcel, flags);
        }
        parcel.writeStrongBinder(details);
    }
}
