package app.config.flags;

/** The flags of {@link BooleanFlag}, {@link FeatureFlags2}. */
public interface FlagProvider {
    default boolean isEnabledFlag() {
        throw new UnsupportedOperationException();
    }

    default boolean isAvailable() {
        throw new UnsupportedOperationException();
    }

    default boolean isRetryEnabled() {
        throw new UnsupportedOperationException();
    }

    default boolean isLoggingEnabled() {
        throw new UnsupportedOperationException();
    }
}
