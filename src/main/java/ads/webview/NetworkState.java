package ads.webview;

import android.content.Context;

import app.ads.internal.DeviceUtils;

/** Whether the device is online, as the SDK saw it at its start and since. */
public final class NetworkState {
    private Context context;

    public synchronized void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized boolean isConnected() {
        return context != null && DeviceUtils.isNetworkAvailable(context);
    }
}
