package app.ads.internal;

import android.webkit.JavascriptInterface;

/** The script interface of an ad's web view: its page posts its messages (addresses of the message scheme) here. */
public final class JsInterfaceAdapter<T extends AdView> {
    private final T view;
    private final JsBridge bridge;

    public JsInterfaceAdapter(T view, JsBridge bridge) {
        this.view = view;
        this.bridge = bridge;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        if (!view.isDestroyed()) {
            bridge.onMessage(message);
        }
    }
}
