// Stand-in for the viewability library (it has no artifact): its session tracker, which measures nothing.
package app.ads.internal;

import android.webkit.WebView;

/**
 * What a viewability session measures through: the web view of its script. The viewability library cannot be had
 * here; this plain stand-in keeps the session's state (started, volume, view changes) and measures nothing.
 */
public abstract class SessionTracker {
    private final WebView target;
    public boolean started;
    public float volume;
    public int viewChanges;

    SessionTracker(WebView target) {
        this.target = target;
    }

    public void init() {
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void onStart(AdSession session, SessionConfig config) {
        started = true;
    }

    public void onViewChanged() {
        viewChanges++;
    }

    public WebView getTarget() {
        return target;
    }

    public WebView getWebView() {
        return getTarget();
    }

    public boolean isActive() {
        return started;
    }

    public void destroy() {
        started = false;
    }
}
