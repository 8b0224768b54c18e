package app.config.flags;

import obfuse.NPStringFog;

public final class FallbackFlags implements ToggleFlags {
    public static final ConfigFlag<Boolean> disabled = new FlagFactory(ConfigStore.of(NPStringFog.decode("")))
            .booleanFlag(NPStringFog.decode(""), false);

    @Override
    public final boolean isEnabled() {
        return disabled.get().booleanValue();
    }
}
