package app.config.flags;

/** The flags of {@link ExperimentFlags2}. */
public interface ExperimentFlagProvider {
    boolean isFeatureOneEnabled();

    boolean isFeatureTwoEnabled();

    boolean isAvailable();
}
