package app.ads.internal;

import obfuse.NPStringFog;

public final class FlagDefaults
{
    public static final TypedFlag<Boolean> flagFirst = TypedFlag.ofBoolean(NPStringFog.decode(""), false);
    public static final TypedFlag<Boolean> flagSecond = TypedFlag.ofBoolean(NPStringFog.decode(""), true);
    public static final TypedFlag<Boolean> flagThird = TypedFlag.ofBoolean(NPStringFog.decode(""), true);
    public static final TypedFlag<Boolean> flagFourth = TypedFlag.ofBoolean(NPStringFog.decode(""), true);

}
