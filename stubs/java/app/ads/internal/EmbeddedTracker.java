// Stand-in for the viewability library (it has no artifact): the tracker of an embedded session.
package app.ads.internal;

import android.webkit.WebView;

/** The tracker of a session whose script runs in the ad's own web view. */
public final class EmbeddedTracker extends SessionTracker {
    public EmbeddedTracker(WebView source) {
        super(source);
    }
}
