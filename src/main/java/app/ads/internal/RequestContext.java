package app.ads.internal;

import java.util.Map;

/** The ad (its web view) that a video player plays for: its player settings, and where the player's events go. */
public interface RequestContext {
    String getUserAgent();

    int getBufferSize();

    int getReadTimeout();

    int getConnectTimeout();

    void reportEvent(String name, Map<String, String> values);
}
