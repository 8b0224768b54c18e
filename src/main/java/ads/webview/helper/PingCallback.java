package ads.webview.helper;

import android.content.Context;

/** Sends the ping of a reported event, once its address is made. */
public final class PingCallback {
    private final WebViewHelper helper;
    private final Context context;
    private final String version;

    public PingCallback(WebViewHelper helper, Context context, String version) {
        this.helper = helper;
        this.context = context;
        this.version = version;
    }
}
