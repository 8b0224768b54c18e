package app.ads.internal;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The app's part of an ad request, as its signals are made from it: the request's signal bundle, the SDK's version,
 * the app's package, its requested permissions and package info, the query signals and the app's version name.
 */
public final class ErrorInfo implements Parcelable {
    public final Bundle extras;
    public final AdConfig5 info;
    public final ApplicationInfo applicationInfo;
    public final String name;
    public final List<String> permissions;
    public final PackageInfo packageInfo;
    public final String summary;
    public final String versionName;

    public ErrorInfo(Bundle extras, AdConfig5 info, ApplicationInfo applicationInfo, String name, List<String> permissions,
                     PackageInfo packageInfo, String summary, String versionName, Object unused, Object unused2) {
        this.extras = extras;
        this.info = info;
        this.applicationInfo = applicationInfo;
        this.name = name;
        this.permissions = permissions;
        this.packageInfo = packageInfo;
        this.summary = summary;
        this.versionName = versionName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The request as the services app's request service takes it. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(extras);
        parcel.writeInt(info.major);
        parcel.writeInt(info.minor);
        parcel.writeInt(info.isClientLibrary ? 1 : 0);
        parcel.writeInt(info.clickEnabled ? 1 : 0);
        parcel.writeParcelable(applicationInfo, flags);
        parcel.writeString(name);
        parcel.writeStringList(permissions);
        parcel.writeParcelable(packageInfo, flags);
        parcel.writeString(summary);
        parcel.writeString(versionName);
    }
}
