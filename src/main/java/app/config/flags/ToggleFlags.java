package app.config.flags;

/** The flags of {@link FallbackFlags}. */
public interface ToggleFlags {
    boolean isEnabled();
}
