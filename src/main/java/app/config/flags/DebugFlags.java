package app.config.flags;

import obfuse.NPStringFog;

public final class DebugFlags implements DebugFlagSource {
    public static final ConfigFlag<Boolean> enabledU;
    public static final ConfigFlag<Boolean> enabledY;
    public static final ConfigFlag<Boolean> enabledZ;
    public static final ConfigFlag<Boolean> enabledF;
    public static final ConfigFlag<Long> limit;

    static {
        FlagFactory factory = new FlagFactory(ConfigStore.of(NPStringFog.decode("")));
        enabledU = factory.booleanFlag(NPStringFog.decode(""), true);
        enabledY = factory.booleanFlag(NPStringFog.decode(""), true);
        enabledZ = factory.booleanFlag(NPStringFog.decode(""), false);
        enabledF = factory.booleanFlag(NPStringFog.decode(""), false);
        limit = factory.longFlag(NPStringFog.decode(""), 0L);
    }

    @Override
    public final boolean isEnabledF() {
        return enabledF.get().booleanValue();
    }

    @Override
    public final boolean isEnabledU() {
        return enabledY.get().booleanValue();
    }

    @Override
    public final boolean isEnabledY() {
        return enabledZ.get().booleanValue();
    }

    @Override
    public final boolean isEnabledByDefault() {
        return enabledU.get().booleanValue();
    }
}
