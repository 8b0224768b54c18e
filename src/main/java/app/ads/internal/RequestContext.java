package app.ads.internal;

import android.content.Context;

import java.util.Map;

/**
 * The ad (its web view) that a video player plays for and that a preloader loads for: its context and player settings,
 * where the player's and the preloader's events go, and the preloaders it holds by URL.
 */
public interface RequestContext {
    Context getContext();

    String getUserAgent();

    int getBufferSize();

    int getReadTimeout();

    int getConnectTimeout();

    void reportEvent(String name, Map<String, String> values);

    void onPreloadProgress(boolean sizeKnown, long bytesLoaded);

    void registerLoader(String url, BaseLoader loader);
}
