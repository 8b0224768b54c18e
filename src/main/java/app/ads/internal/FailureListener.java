package app.ads.internal;

/** Hears that an ad's load failed, with its error. */
public interface FailureListener {
    void onFailure(AdError error);
}
