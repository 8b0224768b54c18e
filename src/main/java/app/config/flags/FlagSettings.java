package app.config.flags;

/** The flags of {@link FlagConfig}. */
public interface FlagSettings {
    boolean isEnabled();

    boolean isDebugLogging();

    boolean isVerboseLogging();

    boolean isDiagnosticsEnabled();
}
