// Stand-in for the viewability library (it has no artifact): its script runner.
package app.ads.internal;

import android.webkit.WebView;

import org.json.JSONArray;

/** Calls a function of the viewability script in a session's web view, with its arguments as JSON. */
public final class ScriptRunner {
    private static final ScriptRunner INSTANCE = new ScriptRunner();

    public static ScriptRunner getInstance() {
        return INSTANCE;
    }

    public void runScript(WebView webView, String function, Object[] args) {
        if (webView != null && function != null && !function.isEmpty()) {
            String list = new JSONArray(java.util.Arrays.asList(args)).toString();
            webView.evaluateJavascript(function + "(" + list.substring(1, list.length() - 1) + ")", null);
        }
    }
}
