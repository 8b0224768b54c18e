package app.config.flags;

/** The flags of {@link FeatureFlags}. */
public interface ServiceFlags {
    boolean isFeatureOn();

    boolean isEnabledByDefault();
}
