package app.ads.internal;

/** The listener of an ad's video player. */
public interface VideoListener {
    void onVideoEvent();

    void onPrepared();

    void onPlay();

    void onPause();

    void onCompleted();

    void onError(String what, String extra);

    void onWarning(String what, String extra);

    void onSizeChanged(int width, int height);

    void onSurfaceReady();

    void onSurfaceDestroyed();

    void onWindowVisibilityChanged(boolean visible);

    default void onWindowVisibilityChanged(int visibility) {
        onWindowVisibilityChanged(visibility == android.view.View.VISIBLE);
    }
}
