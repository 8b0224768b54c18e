/*
 * Android logging helpers that prefix each message with the current thread id and the short name
 * of the calling class and method. Every public method sends the caller's format string through
 * formatMessage. Only verbose output is gated, by a flag read once when the class loads.
 */
package app.ads.internal;

import android.util.Log;

import java.util.Locale;

import static obfuse.NPStringFog.decode;

public final class Logger2 {
    public static final String TAG = "";

    public static final boolean isLoggable = Log.isLoggable(decode(""), Log.VERBOSE);
    public static final String CLASS_NAME = Logger2.class.getName();

    public static void verbose(String format, Object... args) {
        if (isLoggable) {
            Log.v(TAG, formatMessage(format, args));
        }
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, formatMessage(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, formatMessage(format, args));
    }

    public static void errorWithThrowable(Throwable throwable, String format, Object... args) {
        Log.e(TAG, formatMessage(format, args), throwable);
    }

    public static String formatMessage(String format, Object... args) {
        // Locale.US keeps number formatting the same across device locales. A format string that
        // doesn't match args makes String.format throw.
        String formatted = String.format(Locale.US, format, args);

        String methodName = decode("");
        // In this trace frame 0 is formatMessage and frame 1 its direct caller, hence the search
        // below begins at index 2. If no outside frame is found, the decoded default name stays.
        StackTraceElement[] stackTrace = new Throwable().fillInStackTrace().getStackTrace();

        // Skip this class's own frames to find the calling class and method
        for (int i = 2; i < stackTrace.length; i++) {
            if (!stackTrace[i].getClassName().equals(CLASS_NAME)) {
                String className = stackTrace[i].getClassName();
                // Package and outer-class prefixes are removed: app.ads.internal.Outer$Inner
                // becomes Outer$Inner, then Inner.
                className = className.substring(className.lastIndexOf('.') + 1);
                className = className.substring(className.lastIndexOf('$') + 1);
                methodName = className + decode("") + stackTrace[i].getMethodName();
                break;
            }
        }
        Locale locale = Locale.US;
        Object[] fmtArgs = new Object[3];
        fmtArgs[0] = Long.valueOf(Thread.currentThread().getId());
        fmtArgs[1] = methodName;
        fmtArgs[2] = formatted;
        return String.format(locale, decode(""), fmtArgs);
    }
}
