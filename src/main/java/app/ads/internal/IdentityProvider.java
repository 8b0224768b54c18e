package app.ads.internal;

/** The banner load builder that the SDK's service hands out for each load. */
public final class IdentityProvider extends AdComponentBuilder {
}
