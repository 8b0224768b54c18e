package app.ads.internal;

/** Hears the state of an ad's view: paused, or another state by its code (4: resumed). */
public interface ViewStateListener {
    void onPaused();

    void onStateChange(int state);
}
