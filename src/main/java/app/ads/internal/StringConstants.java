/*
 * Holds one string TypedFlag, created once when the class initializes.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class StringConstants
{
    public static final TypedFlag<String> defaultKey;
    
    static {
        defaultKey = TypedFlag.ofString(NPStringFog.decode(""), "");
    }
}
