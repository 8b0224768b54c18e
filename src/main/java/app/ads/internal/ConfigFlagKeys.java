/*
 * Holds eleven static string-typed flag definitions. Each is built through TypedFlag.ofString from
 * a decoded key and a literal default.
 */
package app.ads.internal;

import obfuse.NPStringFog;

/**
 * String-typed config flags.
 */
public final class ConfigFlagKeys {
    /**
     * Each definition is static and final, so one TypedFlag object is created when the class
     * initializes and is shared by every reader.
     */
    public static final TypedFlag<String> flagKey1 = TypedFlag
            .ofString(NPStringFog.decode(""), "");
    public static final TypedFlag<String> flagKey2 = TypedFlag
            .ofString(NPStringFog.decode(""), "");
    public static final TypedFlag<String> flagKey3 = TypedFlag
            .ofString(NPStringFog.decode(""), "");
    public static final TypedFlag<String> flagKey4 = TypedFlag
            .ofString(NPStringFog.decode(""), "");
    public static final TypedFlag<String> flagKey5 = TypedFlag
            .ofString(NPStringFog.decode(""), "");
    public static final TypedFlag<String> flagKey6 = TypedFlag
            .ofString(NPStringFog.decode(""), "");
    public static final TypedFlag<String> flagKey7 = TypedFlag
            .ofString(NPStringFog.decode(""), "");
    public static final TypedFlag<String> flagKey8 = TypedFlag
            .ofString(NPStringFog.decode(""), "");
    public static final TypedFlag<String> flagKey9 = TypedFlag
            .ofString(NPStringFog.decode(""), "");
    public static final TypedFlag<String> flagKey10 = TypedFlag
            .ofString(NPStringFog.decode(""), "");
    public static final TypedFlag<String> flagKey11 = TypedFlag
            .ofString(NPStringFog.decode(""), "");
}
