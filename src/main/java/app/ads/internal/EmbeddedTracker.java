package app.ads.internal;

import android.webkit.WebView;

/** The tracker of a session whose script runs in the ad's own web view. */
public final class EmbeddedTracker extends SessionTracker {
    public EmbeddedTracker(WebView source) {
        super(source);
    }
}
