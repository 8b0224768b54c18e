package app.config.flags;

/** The flags of {@link DurationFlags}. */
public interface DurationFlagSource {
    long getDuration();

    boolean isEnabled();
}
