// Stand-in for the viewability library (it has no artifact): a session's configuration.
package app.ads.internal;

import android.webkit.WebView;

/** A viewability session's kind and the web view that runs its script. */
public final class SessionConfig {
    private final SessionType type;
    private final WebView source;

    public SessionConfig(SessionType type, WebView source) {
        this.type = type;
        this.source = source;
    }

    public SessionType getType() {
        return type;
    }

    public WebView getEmbeddedSource() {
        return source;
    }

    public WebView getExternalSource() {
        return source;
    }
}
