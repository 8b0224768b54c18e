package app.ads.internal;

/**
 * Provides a value of the signal graph. Callers call {@link #get}; implementers override one of its names, which
 * hand on down the chain.
 */
public interface DefaultValueInterface<T> {
    default T get() {
        return getValue();
    }

    default T getValue() {
        return provide();
    }

    default T provide() {
        return produce();
    }

    default T produce() {
        return createSignals();
    }

    default T createSignals() {
        return getSignals();
    }

    /** The end of the chain: a provider must override one of the names. */
    default T getSignals() {
        throw new UnsupportedOperationException(getClass().getName());
    }
}
