package app.config.flags;

/** The flags of {@link FeatureFlags3}. */
public interface FlagSource3 {
    boolean isAlwaysTrue();

    boolean isEnabled();
}
