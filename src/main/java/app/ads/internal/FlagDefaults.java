/*
 * Holds default values for typed boolean flags and one long flag as static constants, created once
 * when the class loads.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class FlagDefaults
{
    /**
     * Of these first four flags, only flagFirst defaults to false.
     */
    public static final TypedFlag<Boolean> flagFirst = TypedFlag.ofBoolean(NPStringFog.decode(""), false);
    public static final TypedFlag<Boolean> flagSecond = TypedFlag.ofBoolean(NPStringFog.decode(""), true);
    public static final TypedFlag<Boolean> flagThird = TypedFlag.ofBoolean(NPStringFog.decode(""), true);
    public static final TypedFlag<Boolean> flagFourth = TypedFlag.ofBoolean(NPStringFog.decode(""), true);
    // The flags that callers name ConfigKeyDefaults (AdInitializer, BannerAdLoader), ConfigKeyRegistry and
    // ConfigSyncFlags (ConfigFlags), BooleanFlags and IntFlags (RemoteLoader).
    public static final TypedFlag<Boolean> INIT_DISABLED = TypedFlag.ofBoolean("init_disabled", false);
    public static final TypedFlag<Boolean> BLOCK_RESTRICTED = TypedFlag.ofBoolean("block_restricted", false);
    public static final TypedFlag<Boolean> SHARED_FLAG = TypedFlag.ofBoolean("shared_flag", false);
    /**
     * Among the named flags below, SYNC_ENABLED is the only boolean that defaults to true.
     */
    public static final TypedFlag<Boolean> SYNC_ENABLED = TypedFlag.ofBoolean("sync_enabled", true);
    public static final TypedFlag<Boolean> DIRECT_FIRST = TypedFlag.ofBoolean("direct_first", false);
    public static final TypedFlag<Boolean> BUNDLED_ONLY = TypedFlag.ofBoolean("bundled_only", false);
    public static final TypedFlag<Long> REPORT_SAMPLE_RATE = TypedFlag.ofLong("report_sample_rate", 1000L);

}
