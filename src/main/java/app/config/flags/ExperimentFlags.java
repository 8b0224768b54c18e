package app.config.flags;

import obfuse.NPStringFog;

public final class ExperimentFlags implements FlagSource4 {
    public static final ConfigFlag<Boolean> enabledU;
    public static final ConfigFlag<Boolean> enabledY;
    public static final ConfigFlag<Boolean> enabledF;
    public static final ConfigFlag<Long> threshold;

    static {
        FlagFactory factory = new FlagFactory(ConfigStore.of(NPStringFog.decode("")));
        enabledU = factory.booleanFlag(NPStringFog.decode(""), true);
        enabledY = factory.booleanFlag(NPStringFog.decode(""), true);
        enabledF = factory.booleanFlag(NPStringFog.decode(""), true);
        threshold = factory.longFlag(NPStringFog.decode(""), 0L);
    }

    @Override
    public final boolean isNewFeature() {
        return enabledF.get().booleanValue();
    }

    @Override
    public final boolean isSomeFeature() {
        return enabledU.get().booleanValue();
    }

    @Override
    public final boolean isOtherFeature() {
        return enabledY.get().booleanValue();
    }

    @Override
    public final boolean isEnabledByDefault() {
        return true;
    }
}
