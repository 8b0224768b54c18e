package app.ads.internal;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import ads.webview.helper.WebViewHelper;

/**
 * A preloader of an ad's media, for the ad's web view (its host): it loads a URL ahead of playback, takes the buffer
 * settings that the web view sends, and reports its progress, completion and errors to the host as events.
 */
public abstract class BaseLoader {
    /** The preloader's events, and the names of their values (the SDK's own). */
    static final String EVENT = "preload";

    public final WeakReference<RequestContext> requestContextRef;
    /** The user agent that the preloader's requests carry: the host's. */
    public final String loaderTag;

    protected BaseLoader(RequestContext requestContext) {
        this.requestContextRef = new WeakReference<>(requestContext);
        this.loaderTag = requestContext.getUserAgent();
    }

    public abstract boolean load(String url);

    public boolean loadUris(String url, String[] urls) {
        return load(url);
    }

    public abstract void release();

    public abstract void onBandwidth(int value);

    public abstract void onDecoded(int value);

    public abstract void onBufferStart(int value);

    public abstract void onRetry(int value);

    public abstract void onStall(int value);

    public abstract void onCancel();

    /** Hands an event to the preloader's host, if it is still there. */
    public static void dispatchEvent(BaseLoader loader, String name, Map<String, String> values) {
        RequestContext host = loader.requestContextRef.get();
        if (host != null) {
            host.reportEvent(name, values);
        }
    }

    public static void reportEvent(BaseLoader loader, String name, Map<String, String> values) {
        dispatchEvent(loader, name, values);
    }

    public final void reportProgress(String url, String cacheKey, long loaded, long total, boolean loadedKnown,
            long loadedToDate, long preloadCount, long preloadedFlag, int activePlayers, int players) {
        Map<String, String> values = values("progress", url, cacheKey);
        values.put("loaded", Long.toString(loaded));
        values.put("total", Long.toString(total));
        values.put("loadedKnown", loadedKnown ? "1" : "0");
        values.put("position", Long.toString(loadedToDate));
        values.put("duration", Long.toString(preloadCount));
        values.put("length", Long.toString(preloadedFlag));
        values.put("activePlayers", Integer.toString(activePlayers));
        values.put("players", Integer.toString(players));
        WebViewHelper.mainHandler.post(() -> dispatchEvent(this, EVENT, values));
    }

    public final void reportComplete(String url, String cacheKey, long total) {
        WebViewHelper.mainHandler.post(new ReportRunnable(this, url, cacheKey, (int) total));
    }

    public final void reportError(String url, String cacheKey, String reason, String message) {
        Map<String, String> values = values("error", url, cacheKey);
        values.put("reason", reason);
        values.put("message", message);
        WebViewHelper.mainHandler.post(() -> dispatchEvent(this, EVENT, values));
    }

    private static Map<String, String> values(String kind, String url, String cacheKey) {
        Map<String, String> values = new HashMap<>();
        values.put("event", kind);
        values.put("src", url);
        values.put("cacheKey", cacheKey);
        return values;
    }
}
