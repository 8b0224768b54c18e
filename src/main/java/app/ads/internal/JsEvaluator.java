/*
 * Runnable that evaluates one script in a WebView and routes the result to a JsResultCallback
 * built around this evaluator.
 */
package app.ads.internal;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import obfuse.NPStringFog;

public final class JsEvaluator implements Runnable {
    public final WebViewHost host;
    public final ScriptLoader scriptLoader;
    public final WebView webView;
    public final boolean forceReload;
    public final ValueCallback<String> resultCallback;

    public JsEvaluator(WebViewHost host, ScriptLoader scriptLoader, WebView webView, boolean forceReload) {
        this.host = host;
        this.scriptLoader = scriptLoader;
        this.webView = webView;
        this.forceReload = forceReload;
        this.resultCallback = new JsResultCallback(this);
    }

    @Override
    public final void run() {
        // With JavaScript disabled nothing is evaluated and the callback is never invoked.
        if (webView.getSettings().getJavaScriptEnabled()) {
            try {
                webView.evaluateJavascript(NPStringFog.decode(""), resultCallback);
            } catch (Throwable ignored) {
                // If evaluateJavascript throws, the callback is invoked directly with a fixed
                // string, so the result path still runs once.
                resultCallback.onReceiveValue(NPStringFog.decode(""));
            }
        }
    }
}
