package app.ads.internal;

/** The app's ad listener of a banner load. */
public final class AdEventModule {
    final AdEventListener listener;

    public AdEventModule(AdEventListener listener) {
        this.listener = listener;
    }
}
