package app.ads.internal;

import android.content.Context;

import ads.webview.AppUtils;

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

    /** The preloader that was registered for the URL, if any. */
    BaseLoader findLoader(String url);

    /** The SDK's version that the player's user agent carries: the initialized SDK's. */
    default AdConfig5 getVersionInfo() {
        return AppUtils.getAppState().getConfig();
    }

    default void reportPlaybackProgress(boolean sizeKnown, long bytesLoaded) {
        onPreloadProgress(sizeKnown, bytesLoaded);
    }
}
