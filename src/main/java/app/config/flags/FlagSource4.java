package app.config.flags;

/** The flags of {@link ExperimentFlags}. */
public interface FlagSource4 {
    boolean isNewFeature();

    boolean isSomeFeature();

    boolean isOtherFeature();

    boolean isEnabledByDefault();
}
