package app.config.flags;

import obfuse.NPStringFog;

public final class BooleanFlags implements BooleanFlagSource {
    public static final ConfigFlag<Boolean> enabledFlag;

    @Override
    public final boolean isEnabled() {
        return enabledFlag.get().booleanValue();
    }

    static {
        FlagFactory flagFactory = new FlagFactory(ConfigStore.forName(NPStringFog.decode("")));
        enabledFlag = flagFactory.createBoolean(NPStringFog.decode(""), false);
    }
}
