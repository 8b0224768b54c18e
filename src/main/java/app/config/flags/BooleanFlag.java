package app.config.flags;

import obfuse.NPStringFog;

public final class BooleanFlag implements FlagProvider {
    public static final ConfigFlag<Boolean> enabledFlag = new FlagFactory(ConfigStore.forName(NPStringFog.decode(""))).createFlag(NPStringFog.decode(""), true);

    @Override
    public final boolean isEnabledFlag() {
        return enabledFlag.get();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
