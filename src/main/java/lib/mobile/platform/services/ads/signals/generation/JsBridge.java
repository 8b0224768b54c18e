package lib.mobile.platform.services.ads.signals.generation;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import lib.mobile.platform.services.ads.internal.util.ViewSignalUtil;

/** What a publisher's web view's script can ask of the SDK: the state of the web view, as a view signal. */
public final class JsBridge {
    private final WebView webView;

    public JsBridge(WebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public String getViewSignals() {
        return ViewSignalUtil.getViewStateJson(webView).toString();
    }
}
