package app.ads.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** An adapter class named in the server's configuration, with its server parameters. */
public final class AdapterStatusParcel implements Parcelable {
    public final String className;
    public final Bundle serverParameters;

    public AdapterStatusParcel(String className, Bundle serverParameters) {
        this.className = className;
        this.serverParameters = serverParameters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(className);
        parcel.writeBundle(serverParameters);
    }
}
