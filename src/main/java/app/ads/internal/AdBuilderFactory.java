package app.ads.internal;

/** The creator of the ad managers' request builders, as the SDK's factory names it (the SDK makes them itself here). */
public final class AdBuilderFactory {
}
