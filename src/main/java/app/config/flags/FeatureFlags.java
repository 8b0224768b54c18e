package app.config.flags;

import obfuse.NPStringFog;

public final class FeatureFlags implements ServiceFlags {
    public static final ConfigFlag<Boolean> enabledU;
    public static final ConfigFlag<Long> limit;

    static {
        FlagFactory factory = new FlagFactory(ConfigStore.of(NPStringFog.decode("")));
        enabledU = factory.booleanFlag(NPStringFog.decode(""), false);
        limit = factory.longFlag(NPStringFog.decode(""), 0L);
    }

    public static void ensureLoaded() {
        FlagTrigger.load();
    }

    public static void check() {
        FlagTrigger.load();
    }

    @Override
    public final boolean isFeatureOn() {
        return enabledU.get().booleanValue();
    }

    @Override
    public final boolean isEnabledByDefault() {
        return true;
    }
}
