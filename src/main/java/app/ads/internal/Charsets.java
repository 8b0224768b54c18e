/*
 * Holds six shared Charset constants, each looked up once at class load by Charset.forName on a
 * name from NPStringFog.decode; if the runtime lacks any of them, class initialization fails and
 * no constant can be used.
 */
package app.ads.internal;

import java.nio.charset.Charset;

import obfuse.NPStringFog;

public final class Charsets {
    public static final Charset charsetFirst = Charset.forName(NPStringFog.decode(""));
    public static final Charset charsetSecond = Charset.forName(NPStringFog.decode(""));
    public static final Charset charsetThird = Charset.forName(NPStringFog.decode(""));
    public static final Charset charsetFourth = Charset.forName(NPStringFog.decode(""));
    public static final Charset charsetFifth = Charset.forName(NPStringFog.decode(""));
    public static final Charset charsetSixth = Charset.forName(NPStringFog.decode(""));
}
