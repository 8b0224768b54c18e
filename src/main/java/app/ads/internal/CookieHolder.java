package app.ads.internal;

/** The pipeline builder that the SDK's service hands out for each full-screen request. */
public final class CookieHolder extends AdPipeline {
}
