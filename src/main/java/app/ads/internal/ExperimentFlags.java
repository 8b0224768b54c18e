/*
 * Holds process-wide typed flags, each built once with a key and a default value when the class is
 * first initialised.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class ExperimentFlags {
    public static final TypedFlag<String> stringFlagA;
    public static final TypedFlag<String> stringFlagB;
    public static final TypedFlag<Long> longFlag;
    public static final TypedFlag<Boolean> boolFlagD;
    public static final TypedFlag<Boolean> boolFlagE;
    public static final TypedFlag<Boolean> boolFlagF;
    public static final TypedFlag<Boolean> boolFlagG;
    public static final TypedFlag<Boolean> boolFlagH;
    public static final TypedFlag<Boolean> boolFlagI;
    public static final TypedFlag<Boolean> boolFlagJ;
    /** Whether a failure that {@link ErrorReporter} turns into an empty answer is reported too. */
    public static final TypedFlag<Boolean> reportErrorsFlag = TypedFlag.ofBoolean("report_errors", false);

    static {
        stringFlagA = TypedFlag.ofString(NPStringFog.decode(""), "");
        stringFlagB = TypedFlag.ofString(NPStringFog.decode(""), "");
        // The only numeric flag; its default is a long, so readers get a Long rather than an
        // Integer.
        longFlag = TypedFlag.ofLong(NPStringFog.decode(""), 2000L);
        boolFlagD = TypedFlag.ofBoolean(NPStringFog.decode(""), false);
        // boolFlagE and boolFlagJ are the only boolean flags whose default is true.
        boolFlagE = TypedFlag.ofBoolean(NPStringFog.decode(""), true);
        boolFlagF = TypedFlag.ofBoolean(NPStringFog.decode(""), false);
        boolFlagG = TypedFlag.ofBoolean(NPStringFog.decode(""), false);
        boolFlagH = TypedFlag.ofBoolean(NPStringFog.decode(""), false);
        boolFlagI = TypedFlag.ofBoolean(NPStringFog.decode(""), false);
        boolFlagJ = TypedFlag.ofBoolean(NPStringFog.decode(""), true);
    }
}
