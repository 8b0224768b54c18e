package app.config.flags;

/** The flags of {@link DebugFlags}. */
public interface DebugFlagSource {
    boolean isEnabledF();

    boolean isEnabledU();

    boolean isEnabledY();

    boolean isEnabledByDefault();
}
