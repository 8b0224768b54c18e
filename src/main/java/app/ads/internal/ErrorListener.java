package app.ads.internal;

/** Hears an error of the ad after its load. */
public interface ErrorListener {
    void onError(AdError error);
}
