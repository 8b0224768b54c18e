package app.config.flags;

/** The flags of {@link FeatureFlagsA}. */
public interface FlagProvider2 {
    boolean isEnabled();

    boolean isAvailable();
}
