package app.ads.internal;

/**
 * Hears a video player: its errors, warnings, state, size and cache use. The player calls the first names; the
 * preloader and the player view implement the others.
 */
public interface LoaderListener {
    default void onError(String url, Exception error) {
        onFailure(url, error);
    }

    default void onFailure(String url, Exception error) {
        onPlayerError(url, error);
    }

    default void onPlayerError(String url, Exception error) {
    }

    default void onWarning(String url, Exception error) {
        onRenderError(url, error);
    }

    default void onRenderError(String url, Exception error) {
    }

    default void onStateChanged(int state) {
        onPlaybackStateChanged(state);
    }

    default void onPlaybackStateChanged(int state) {
    }

    default void onSizeChanged(int width, int height) {
        onResize(width, height);
    }

    default void onResize(int width, int height) {
        onVideoSizeChanged(width, height);
    }

    default void onVideoSizeChanged(int width, int height) {
    }

    default void onCacheResult(boolean success, long value) {
        onProgress(success, value);
    }

    default void onProgress(boolean success, long value) {
        onPlaybackProgress(success, value);
    }

    default void onPlaybackProgress(boolean success, long value) {
    }
}
