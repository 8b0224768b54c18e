// Stand-in for the ad SDK's wrapper of the viewability library (it has no artifact): its sessions are AdSession
// over the library's stand-in.
package app.ads.internal;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import app.wrapper.ObjectWrapper;

/**
 * The SDK's side of the viewability library: it makes a session for an ad's web view, follows the ad's view and starts
 * it. The library cannot be had here; its sessions are the plain stand-in {@link AdSession}, which measures nothing.
 */
public final class OverlaySessionManager {
    public boolean isAvailable(Context context) {
        return true;
    }

    /** A session of the partner (name and version) whose script runs in the web view. */
    public d.i.b.e.h.a createSession(String version, WebView webView, String partner, String scriptType,
            String content) {
        AdSession session = new AdSession(new SessionContext(partner + " " + version),
                new SessionConfig(SessionType.EMBEDDED, webView));
        return (d.i.b.e.h.a) ObjectWrapper.wrap(session);
    }

    public d.i.b.e.h.a createSession(String version, WebView webView, String partner, String scriptType,
            String content, MediaKind kind, TrackingMode mode, String fallbackUrl) {
        return createSession(version, webView, partner, scriptType, content);
    }

    public d.i.b.e.h.a createTypedSession(String version, WebView webView, String partner, String scriptType,
            String content, OmidContentType contentType, OmidImpressionType impressionType, String fallbackUrl) {
        return createSession(version, webView, partner, scriptType, content);
    }

    public void registerView(ObjectWrapper session, View view) {
        ((AdSession) ObjectWrapper.unwrap(session)).updateView(view);
    }

    public void startSession(ObjectWrapper session) {
        ((AdSession) ObjectWrapper.unwrap(session)).start();
    }
}
