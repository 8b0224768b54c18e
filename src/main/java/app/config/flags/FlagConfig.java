package app.config.flags;

import obfuse.NPStringFog;

public final class FlagConfig implements FlagSettings {
    public static final ConfigFlag<Boolean> measurementEnabled;
    public static final ConfigFlag<Boolean> debugLogging;
    public static final ConfigFlag<Boolean> verboseLogging;
    public static final ConfigFlag<Boolean> diagnosticsEnabled;

    static {
        FlagFactory factory = new FlagFactory(ConfigStore.forName(NPStringFog.decode("")));
        measurementEnabled = factory.createFlag(NPStringFog.decode(""), true);
        debugLogging = factory.createFlag(NPStringFog.decode(""), false);
        verboseLogging = factory.createFlag(NPStringFog.decode(""), false);
        diagnosticsEnabled = factory.createFlag(NPStringFog.decode(""), false);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean isDebugLogging() {
        return debugLogging.get();
    }

    @Override
    public final boolean isVerboseLogging() {
        return verboseLogging.get();
    }

    @Override
    public final boolean isDiagnosticsEnabled() {
        return diagnosticsEnabled.get();
    }
}
