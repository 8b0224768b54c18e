package app.ads.internal;

/** The order of the sources of a request's cached values. */
public final class CacheProvider implements DefaultValueInterface<ValueProvider> {
    private static final CacheProvider INSTANCE = new CacheProvider();

    public static CacheProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public ValueProvider getValue() {
        return new ValueProvider<>(ValueType.SECONDARY, ValueType.PRIMARY, ValueType.FALLBACK);
    }
}
