package app.ads.internal;

/** Hears the shake gesture that a ShakeDetector counted. */
public interface ShakeListener {
    void onShake();
}
