package app.ads.internal;

/** The creator of the ad managers' request builders (the SDK makes them itself here). */
public final class AdBuilderFactory {
    public AdBuilder create() {
        return new AdBuilder();
    }
}
