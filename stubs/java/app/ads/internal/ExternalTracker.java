// Stand-in for the viewability library (it has no artifact): the tracker of an external session.
package app.ads.internal;

import android.webkit.WebView;

/** The tracker of a session whose script runs in a web view of its own. */
public final class ExternalTracker extends SessionTracker {
    public ExternalTracker(WebView source, Object unused) {
        super(source);
    }
}
