package app.ads.internal;

/** Hears an ad's impression. */
public interface ImpressionListener {
    void onImpression();
}
