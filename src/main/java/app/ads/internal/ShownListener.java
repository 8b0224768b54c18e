package app.ads.internal;

/** Hears that an ad showed. */
public interface ShownListener {
    void onShown();
}
