package app.ads.internal;

/** The signal graph's scoped providers: a singleton makes its value once, a lazy handle on its first use. */
public final class ProviderWrapper<T> implements Provider<T>, ProviderHandle<T> {
    private final DefaultValueInterface<T> source;
    private volatile boolean made;
    private T value;

    private ProviderWrapper(DefaultValueInterface<T> source) {
        this.source = source;
    }

    public static <T> Provider<T> singleton(DefaultValueInterface<T> source) {
        return source instanceof ProviderWrapper ? (ProviderWrapper<T>) source : new ProviderWrapper<>(source);
    }

    public static <T> ProviderHandle<T> lazy(DefaultValueInterface<T> source) {
        return source instanceof ProviderWrapper ? (ProviderWrapper<T>) source : new ProviderWrapper<>(source);
    }

    @Override
    public T get() {
        if (!made) {
            synchronized (this) {
                if (!made) {
                    value = source.get();
                    made = true;
                }
            }
        }
        return value;
    }
}
