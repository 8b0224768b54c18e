package ads.webview.helper;

import android.content.Context;
import android.net.Uri;

import app.sdk.mobile.services.client.ads.BrowserSession;
import lib.web.browser.tabs.TabIntentBuilder;

/** When the browser session is ready: the page opens in a browser tab. */
public final class SessionCallback implements Runnable {
    private final Context context;
    private final Uri uri;

    public SessionCallback(WebViewHelper helper, BrowserSession session, Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public void run() {
        new TabIntentBuilder().build().launch(context, uri);
    }
}
