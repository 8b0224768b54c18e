package app.config.flags;

import obfuse.NPStringFog;

public final class FeatureFlagsA implements FlagProvider2 {
    public static final ConfigFlag<Boolean> flag = new FlagFactory(ConfigStore.fromKey(NPStringFog.decode(""))).createFlag(NPStringFog.decode(""), false);

    @Override
    public final boolean isEnabled() {
        return flag.get().booleanValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
