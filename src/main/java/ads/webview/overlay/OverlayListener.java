package ads.webview.overlay;

/** Hears the ad's overlay start, pause and resume. */
public interface OverlayListener {
    void onStart();

    void onPause();

    void onResume();
}
