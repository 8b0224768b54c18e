package app.analytics.internal;

/** Reads the current value of one registered flag from its holder. */
public interface FlagProvider<V> {
    V get();
}
