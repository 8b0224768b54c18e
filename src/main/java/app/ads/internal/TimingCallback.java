package app.ads.internal;

/** Hears whether a cache lookup answered, and how long it took. */
public interface TimingCallback {
    void onTiming(boolean success, long elapsedMs);
}
