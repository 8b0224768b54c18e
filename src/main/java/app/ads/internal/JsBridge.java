package app.ads.internal;

import android.net.Uri;

import ads.webview.helper.WebViewHelper;

/** Hands the messages that an ad's script posts through the web view's script interface to the view's handlers. */
public final class JsBridge {
    private final AdWebView view;

    public JsBridge(AdWebView view) {
        this.view = view;
    }

    public void onMessage(String message) {
        WebViewHelper.mainHandler.post(() -> {
            AdWebViewClient client = view.getClient();
            if (client != null && !view.isDestroyed()) {
                client.dispatchMessage(Uri.parse(message));
            }
        });
    }
}
