/*
 * Picks a ThrowableStrategy once, in the static block, and forwards the static methods to it. An
 * integer static field read by reflection decides first: 19 or above selects
 * ModernThrowableStrategy. Otherwise a boolean system property selects FallbackThrowableStrategy
 * when true and LegacyThrowableStrategy when false or unset. Any Throwable during selection also
 * ends in FallbackThrowableStrategy.
 */
package app.ads.internal;

import java.io.PrintStream;
import java.io.PrintWriter;

import obfuse.NPStringFog;

public final class ThrowableHelper {

    public static final ThrowableStrategy STRATEGY;

    static {
        Integer version = null;
        ThrowableStrategy strategy;
        try {
            try {
                // A reflection failure is printed to stderr and leaves version null, which sends
                // selection on to the system property check.
                version = (Integer) Class.forName(NPStringFog.decode(""))
                        .getField(NPStringFog.decode("")).get(null);
            } catch (Exception e) {
                System.err.println(NPStringFog.decode(""));
                e.printStackTrace(System.err);
            }
            strategy = version != null && version.intValue() >= 19 ? new ModernThrowableStrategy()
                    : !Boolean.getBoolean(NPStringFog.decode(""))
                    ? new LegacyThrowableStrategy() : new FallbackThrowableStrategy();
        } catch (Throwable e) {
            // Catching Throwable means STRATEGY is still assigned even if creating a strategy
            // fails, so the class can still initialize.
            PrintStream err = System.err;
            String name = FallbackThrowableStrategy.class.getName();
            int length = name.length();
            // The capacity of 133 plus the class name's length is only a size hint for the
            // message.
            err.println(new StringBuilder(length + 133)
                    .append(NPStringFog.decode(""))
                    .append(name).append(NPStringFog.decode(""))
                    .toString());
            e.printStackTrace(System.err);
            strategy = new FallbackThrowableStrategy();
        }
        STRATEGY = strategy;
        if (version != null) {
            version.intValue();
        }
    }

    /**
     * Same as addSuppressed; both forward to the chosen strategy.
     */
    public static void addSuppressedThrowable(Throwable th, Throwable th2) {
        addSuppressed(th, th2);
    }

    public static void addSuppressed(Throwable th, Throwable th2) {
        STRATEGY.addSuppressed(th, th2);
    }

    public static void printStackTrace(Throwable th) {
        STRATEGY.printStackTrace(th);
    }

    public static void printStackTraceTo(Throwable th, PrintWriter printWriter) {
        STRATEGY.printStackTraceTo(th, printWriter);
    }
}
