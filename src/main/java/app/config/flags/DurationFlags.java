package app.config.flags;

import obfuse.NPStringFog;

public final class DurationFlags implements DurationFlagSource {
    public static final ConfigFlag<Boolean> enabled;
    public static final ConfigFlag<Long> duration;

    static {
        FlagFactory factory = new FlagFactory(ConfigStore.of(NPStringFog.decode("")));
        enabled = factory.booleanFlag(NPStringFog.decode(""), true);
        duration = factory.longFlag(NPStringFog.decode(""), 604800000L);
    }

    @Override
    public final long getDuration() {
        return duration.get().longValue();
    }

    @Override
    public final boolean isEnabled() {
        return enabled.get().booleanValue();
    }
}
