package ads.webview.helper;

import android.net.ConnectivityManager;
import android.net.Network;

/** Tells the web-view helper whether the device is online. */
public final class NetworkCallback extends ConnectivityManager.NetworkCallback {
    public NetworkCallback(WebViewHelper helper) {
    }

    @Override
    public void onAvailable(Network network) {
        WebViewHelper.setNetworkConnected(true);
    }

    @Override
    public void onLost(Network network) {
        WebViewHelper.setNetworkConnected(false);
    }
}
