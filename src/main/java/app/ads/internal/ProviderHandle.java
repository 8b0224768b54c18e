package app.ads.internal;

/** A provider whose value its callers take with get or provide. */
public interface ProviderHandle<T> extends DefaultValueInterface<T> {
    @Override
    default T provide() {
        return get();
    }
}
