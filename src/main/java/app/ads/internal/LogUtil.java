package app.ads.internal;

import android.util.Log;

/**
 * The ad SDK's log: one tag, debug and info messages only where the tag allows them, warnings and errors always.
 * Its callers name it LogUtil and DebugLog.
 */
public final class LogUtil {
    static final String TAG = "app.ads";

    private LogUtil() {
    }

    public static boolean isLoggable(int level) {
        return level >= Log.WARN || Log.isLoggable(TAG, level);
    }

    public static void log(String message) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(TAG, message);
        }
    }

    public static void verbose(String message) {
        log(message);
    }

    public static void logDebug(String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }

    public static void logDebugWithThrowable(String message, Throwable throwable) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(TAG, message, throwable);
        }
    }

    public static void logInfo(String message) {
        if (isLoggable(Log.INFO)) {
            Log.i(TAG, message);
        }
    }

    public static void info(String message) {
        logInfo(message);
    }

    public static void logWarn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message) {
        logWarn(message);
    }

    public static void logWarning(String message) {
        logWarn(message);
    }

    public static void logWarning(String message, Throwable throwable) {
        logWarnWithThrowable(message, throwable);
    }

    public static void logWarnWithThrowable(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    /** A warning that names the method that called the caller. */
    public static void logWarnAtCaller(String message, Throwable throwable) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        String caller = stack.length > 2 ? stack[2].getClassName() + "." + stack[2].getMethodName() : "";
        logWarnWithThrowable(message + " @" + caller, throwable);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message) {
        logError(message);
    }

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void logErrorWithThrowable(String message, Throwable throwable) {
        logError(message, throwable);
    }

    public static void logException(String message, Throwable throwable) {
        logError(message, throwable);
    }
}
