package app.ads.internal;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.List;

/**
 * The app's part of an ad request, as its signals are made from it: the request's signal bundle, the SDK's version,
 * the app's package, its requested permissions and package info, the query signals and the app's version name.
 */
public final class ErrorInfo {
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
}
