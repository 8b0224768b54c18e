package app.ads.internal;

/** Hears the rendered ad paused with its host, and clicked. */
public interface RenderListener {
    void onPaused();

    void onClicked();
}
