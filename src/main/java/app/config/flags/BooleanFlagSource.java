package app.config.flags;

/** The flags of {@link BooleanFlags}. */
public interface BooleanFlagSource {
    boolean isEnabled();
}
