package app.ads.internal;

import obfuse.NPStringFog;

public final class FeatureFlags {

    public static final ConfigKey<Boolean> ENABLED = ConfigKey.ofBoolean(
            NPStringFog.decode(""
                            ),
            false);

    public static final ConfigKey<Long> TIMEOUT_MS = ConfigKey.ofLong(
            NPStringFog.decode(""
                            ),
            43200000L);
}
