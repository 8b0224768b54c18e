package app.ads.internal;

/** Builds {@link CacheDetails}s. */
public final class CacheDetailsBuilder extends AbstractMessageBuilder<CacheDetails, CacheDetailsBuilder> {
    public CacheDetailsBuilder(Object unused) {
        super(CacheDetails.getDefaultInstance());
    }
}
