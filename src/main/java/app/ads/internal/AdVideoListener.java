package app.ads.internal;

/** Hears an ad's load and its video: started, paused, completed. */
public interface AdVideoListener {
    void onLoaded();

    void onStarted();

    void onPaused();

    void onCompleted();
}
