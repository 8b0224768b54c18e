package app.ads.internal;

/** Hears an ad's load failure. */
public interface AdFailureListener {
    void onAdFailed(AdError error);
}
