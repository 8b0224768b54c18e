package app.sdk.mobile.services.client.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

/** The package of a browser that can open web pages, if the device has one. */
public final class BrowserResolver {
    private BrowserResolver() {
    }

    public static String findBrowserPackage(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        List<ResolveInfo> browsers = context.getPackageManager().queryIntentActivities(intent, 0);
        return browsers.isEmpty() ? null : browsers.get(0).activityInfo.packageName;
    }
}
