package app.ads.internal;

/** Hears that an ad reported its click or impression to the app. */
public interface Listener {
    void onAdClicked();
}
