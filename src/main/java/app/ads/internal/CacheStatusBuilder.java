package app.ads.internal;

/** Builds {@link CacheStatus}s. */
public final class CacheStatusBuilder extends AbstractMessageBuilder<CacheStatus, CacheStatusBuilder> {
    public CacheStatusBuilder(Object unused) {
        super(CacheStatus.getDefaultInstance());
    }

    public CacheStatusBuilder setState(CacheState state) {
        copyOnWrite();
        CacheStatus.setState(instance, state);
        return this;
    }

    public CacheStatusBuilder setDetails(CacheDetailsBuilder details) {
        copyOnWrite();
        CacheStatus.setDetails(instance, details.build());
        return this;
    }
}
