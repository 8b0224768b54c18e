/*
 * Declares two typed flags with their defaults: a boolean that starts off and a long of 43200000,
 * twelve hours if read as milliseconds.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class FeatureFlags {

    public static final TypedFlag<Boolean> ENABLED = TypedFlag.ofBoolean(
            NPStringFog.decode(""
                            ),
            false);

    public static final TypedFlag<Long> TIMEOUT_MS = TypedFlag.ofLong(
            NPStringFog.decode(""
                            ),
            43200000L);
}
