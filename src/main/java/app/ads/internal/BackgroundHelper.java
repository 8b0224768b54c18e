package app.ads.internal;

import android.content.Context;

import ads.webview.AppUtils;

/** Starts the SDK's observers of the app: its activities and its network. */
public final class BackgroundHelper {
    private final Context context;

    public BackgroundHelper(Context context) {
        this.context = context;
    }

    public void start() {
        AppUtils.getActivityTracker().init(context);
        AppUtils.getNetworkState().init(context);
    }
}
