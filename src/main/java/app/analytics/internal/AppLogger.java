/*
 * Sends log messages down two separate paths: Android logcat when the resolved tag is loggable at
 * the level, and, for warning level and above, a LogTask queued on the scheduler. The public
 * Logger2 fields are fixed presets, each a level plus two flags, and every getter and alias just
 * returns one of them. Arguments become text through formatMessage and stringify, which hide
 * detail when their flag is true.
 */
package app.analytics.internal;

import android.text.TextUtils;
import android.util.Log;

import app.availability.common.Preconditions;

import obfuse.NPStringFog;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

/** Logger that writes to logcat and, for warnings and above, through the scheduler. */
public final class AppLogger extends ManagedComponent {
    /**
     * Cached tag; null until getLogTag first fills it, then never recomputed.
     */
    public String logTag;

    public char logChar = 0;

    public long throttleDelay = -1;

    public final Logger2 errorLogger = new Logger2(this, Log.ERROR, false, false);
    public final Logger2 errorLoggerNoRemote = new Logger2(this, Log.ERROR, true, false);
    public final Logger2 errorLoggerRemoteOnly = new Logger2(this, Log.ERROR, false, true);
    public final Logger2 warnLogger = new Logger2(this, Log.WARN, false, false);
    public final Logger2 warnLoggerNoRemote = new Logger2(this, Log.WARN, true, false);
    public final Logger2 warnLoggerRemoteOnly = new Logger2(this, Log.WARN, false, true);
    public final Logger2 infoLogger = new Logger2(this, Log.INFO, false, false);
    public final Logger2 debugLogger = new Logger2(this, Log.DEBUG, false, false);
    public final Logger2 verboseLogger = new Logger2(this, Log.VERBOSE, false, false);

    public AppLogger(AppMeasurementManager manager) {
        super(manager);
    }

    public static char getLogChar(AppLogger logger) {
        return logger.logChar;
    }

    public static char setLogChar(AppLogger logger, char value) {
        logger.logChar = value;
        return value;
    }

    public static long getThrottleDelay(AppLogger logger) {
        return logger.throttleDelay;
    }

    // Always stores 37000, whatever value is passed.
    public static long setThrottleDelay(AppLogger logger, long value) {
        logger.throttleDelay = 37000L;
        return 37000L;
    }

    @Override
    public final boolean checkPreconditions() {
        return false;
    }

    public final Logger2 getErrorLogger() {
        return errorLogger;
    }

    public final Logger2 getErrorLoggerNoRemote() {
        return errorLoggerNoRemote;
    }

    public final Logger2 getErrorLoggerRemoteOnly() {
        return errorLoggerRemoteOnly;
    }

    public final Logger2 getWarnLogger() {
        return warnLogger;
    }

    public final Logger2 getWarnLoggerNoRemote() {
        return warnLoggerNoRemote;
    }

    public final Logger2 getWarnLoggerRemoteOnly() {
        return warnLoggerRemoteOnly;
    }

    public final Logger2 getInfoLogger() {
        return infoLogger;
    }

    public final Logger2 getDebugLogger() {
        return debugLogger;
    }

    public final Logger2 getVerboseLogger() {
        return verboseLogger;
    }

    /**
     * Aliases share presets: error and serviceError give errorLogger, the four warning names give
     * warnLogger, and invalidParam and invalidUsage give warnLoggerRemoteOnly, so retargeting one
     * alias leaves the others alone.
     */
    public final Logger2 error() { return errorLogger; }
    public final Logger2 serviceError() { return errorLogger; }
    public final Logger2 warn() { return warnLogger; }
    public final Logger2 warning() { return warnLogger; }
    public final Logger2 getWarn() { return warnLogger; }
    public final Logger2 getWarningLogger() { return warnLogger; }
    public final Logger2 invalidParam() { return warnLoggerRemoteOnly; }
    public final Logger2 invalidUsage() { return warnLoggerRemoteOnly; }
    public final Logger2 info() { return infoLogger; }
    public final Logger2 getInfo() { return infoLogger; }
    public final Logger2 debug() { return debugLogger; }
    public final Logger2 verbose() { return verboseLogger; }

    public static Object safeValue(String message) { return wrapSensitive(message); }
    public static Object safeArg(String message) { return wrapSensitive(message); }
    public static Object formatId(String message) { return wrapSensitive(message); }

    public final void log(
            int level,
            boolean skipAndroidBlock,
            boolean skipSqlBlock,
            String message,
            Object arg1,
            Object arg2,
            Object arg3) {
        // Logcat text is built with the flag false, so numbers and objects appear in full.
        if (!skipAndroidBlock && Log.isLoggable(getLogTag(), level)) {
            String msg = formatMessage(false, message, arg1, arg2, arg3);
            Log.println(level, getLogTag(), msg);
        }

        // Only Log.WARN (5) and above reach the scheduler, which with Android's constants means
        // WARN, ERROR and ASSERT.
        if (!skipSqlBlock && level >= Log.WARN) {
            Preconditions.checkNotNull(message);

            app.analytics.internal.TaskScheduler scheduler = appManager.getSchedulerOrNull();
            // With no scheduler, or one not yet started, an error line goes to logcat and the
            // message is dropped; the logcat path above has already run.
            if (scheduler == null) {
                Log.println(Log.ERROR, getLogTag(), NPStringFog.decode(""));
                return;
            } else if (!scheduler.isInitialized()) {
                Log.println(Log.ERROR, getLogTag(), NPStringFog.decode(""));
                return;
            }

            int logLevel = level;
            if (level >= 9) {
                // Levels above 8 are capped at 8.
                logLevel = 8;
            }
            // execute enqueues even from the primary worker, so the LogTask always runs later
            // rather than inline.
            scheduler.execute(
                    new LogTask(this, logLevel, message, arg1, arg2, arg3));
        }
    }

    /**
     * The first call takes the manager's override if non-null, else the config default, and caches
     * it, so later override changes are not seen; the lock makes racing first calls agree on one
     * value.
     */
    @EnsuresNonNull("logTagDoNotUseDirectly")
    public final String getLogTag() {
        synchronized (this) {
            if (logTag == null) {
                if (appManager.getLogTagOverride() != null) {
                    this.logTag = appManager.getLogTagOverride();
                } else {
                    this.logTag = appManager.getConfig().getDefaultLogTag();
                }
            }
            Preconditions.checkNotNull(logTag);
            return logTag;
        }
    }

    /** Returns the package name by trimming away the class name. */
    public static String getPackageName(String fullClassName) {
        // Null or empty input yields a fixed constant; otherwise the text before the last dot is
        // kept, so a.b.C gives a.b and a name without a dot is returned whole.
        if (TextUtils.isEmpty(fullClassName)) {
            return NPStringFog.decode("");
        }
        int index = fullClassName.lastIndexOf('.');
        return index == -1 ? fullClassName : fullClassName.substring(0, index);
    }

    /** Wraps a string so that it is printed even where other values are stripped; null stays null. */
    public static Object wrapSensitive(String message) {
        return message == null ? null : new SafeLogValue(message);
    }
    
    /**
     * Formats a component of the final log message. Strips private information if not in verbose.
     */
    public static String formatMessage(
            boolean verbose, String message, Object arg1, Object arg2, Object arg3) {
        // The separator starts as the text used for a null message and is reassigned after each
        // written part.
        String separator = NPStringFog.decode("");

        if (message == null) {
            message = separator;
        }

        String firstArgStr = stringify(verbose, arg1);
        String secondArgStr = stringify(verbose, arg2);
        String thirdArgStr = stringify(verbose, arg3);

        StringBuilder sb = new StringBuilder();

        // A part is written only when its text is non-empty and separators go only between written
        // parts, so a message with three null arguments comes back as the message alone.
        if (!TextUtils.isEmpty(message)) {
            sb.append(message);
            separator = NPStringFog.decode("");
        }

        if (!TextUtils.isEmpty(firstArgStr)) {
            sb.append(separator).append(firstArgStr);
            separator = NPStringFog.decode("");
        }
        if (!TextUtils.isEmpty(secondArgStr)) {
            sb.append(separator).append(secondArgStr);
            separator = NPStringFog.decode("");
        }
        if (!TextUtils.isEmpty(thirdArgStr)) {
            sb.append(separator).append(thirdArgStr);
        }

        return sb.toString();
    }

    /** Converts a log argument to a string, with the option of removing sensitive details. */
    public static String stringify(boolean verbose, Object obj) {
        if (obj == null) {
            return NPStringFog.decode("");
        } else if (obj instanceof Integer) {
            obj = ((Integer) obj).longValue();
        }

        // Without the flag numbers print exactly; with it, absolute values under 100 stay exact
        // and larger ones become the range of numbers with the same digit count.
        if (obj instanceof Long) {
            if (!verbose) {
                return obj.toString();
            }

            long val = (Long) obj;
            if (Math.abs(val) < 100) {
                return obj.toString();
            }

            String s = obj.toString();
            String minus = (s.charAt(0)) == '-' ? NPStringFog.decode("") : NPStringFog.decode("");
            // For 12345 there are 5 digits, so min is 10^4 = 10000 and max is 10^5 - 1 = 99999;
            // for -12345 both bounds get the sign-dependent text chosen above.
            String absString = String.valueOf(Math.abs(val));
            long min = Math.round(Math.pow(10, absString.length() - 1));
            long max = Math.round(Math.pow(10, absString.length()) - 1);

            return new StringBuilder(43 + minus.length() + minus.length())
                    .append(minus)
                    .append(min)
                    .append(NPStringFog.decode(""))
                    .append(minus)
                    .append(max)
                    .toString();
        } else if (obj instanceof Boolean) {
            return obj.toString();
        } else if (obj instanceof Throwable) {
            // With the flag only the exception's class name is kept, dropping its message; without
            // it toString gives both.
            Throwable t = (Throwable) obj;
            StringBuilder sb = new StringBuilder(verbose ? t.getClass().getName() : t.toString());
            // AppMeasurementManager sits in this package, so this is app.analytics.internal; a
            // frame matches only when its package is exactly that, so subpackage classes are
            // passed over while nested classes such as AppLogger$X still match.
            String ourPackageName = getPackageName(AppMeasurementManager.class.getCanonicalName());

            // Append the first non-native stack frame that lies in our package.
            StackTraceElement[] e = t.getStackTrace();

            for (StackTraceElement stackTraceElement : e) {
                // Native frames are skipped; with no match the text carries no frame.
                if (stackTraceElement.isNativeMethod()) {
                    continue;
                }
                String thisClassName = stackTraceElement.getClassName();
                if (thisClassName != null && getPackageName(thisClassName).equals(ourPackageName)) {
                    sb.append(NPStringFog.decode("")).append(stackTraceElement);
                    break;
                }
            }

            return sb.toString();
        } else if (obj instanceof SafeLogValue) {
            return SafeLogValue.getValue(((SafeLogValue) obj));
        } else {
            // Any other type becomes a fixed constant when the flag is true and its toString
            // otherwise.
            return verbose ? NPStringFog.decode("") : obj.toString();
        }
    }
}
