package app.ads.internal;

import android.content.Context;

import ads.webview.AppUtils;

/** Starts, early in the SDK's start, the observers of the app's activities. */
public final class EarlyInitializer {
    private EarlyInitializer() {
    }

    public static void init(Context context) {
        AppUtils.getActivityTracker().init(context);
    }
}
