package app.analytics.internal;

/** One level of the analytics log: each call hands its message and up to three values to {@link AppLogger#log}. */
public final class Logger2 {
    public final AppLogger logger;
    public final int level;
    public final boolean skipAndroid;
    public final boolean skipService;

    public Logger2(AppLogger logger, int level, boolean skipAndroid, boolean skipService) {
        this.logger = logger;
        this.level = level;
        this.skipAndroid = skipAndroid;
        this.skipService = skipService;
    }

    public final void log(String message, Object... args) {
        Object a = args.length > 0 ? args[0] : null;
        Object b = args.length > 1 ? args[1] : null;
        Object c = args.length > 2 ? args[2] : null;
        this.logger.log(this.level, this.skipAndroid, this.skipService, message, a, b, c);
    }

    public final void logValue(String message, Object... args) { log(message, args); }
    public final void logValues(String message, Object... args) { log(message, args); }
    public final void logDetail(String message, Object... args) { log(message, args); }
    public final void logDetails(String message, Object... args) { log(message, args); }
    public final void logDetailed(String message, Object... args) { log(message, args); }
    public final void logFull(String message, Object... args) { log(message, args); }
    public final void logWith(String message, Object... args) { log(message, args); }
    public final void logWithArg(String message, Object... args) { log(message, args); }
    public final void logWithTwoArgs(String message, Object... args) { log(message, args); }
    public final void logWithThreeArgs(String message, Object... args) { log(message, args); }
    public final void logWithArgs(String message, Object... args) { log(message, args); }
    public final void logTwoValues(String message, Object... args) { log(message, args); }
    public final void logThreeValues(String message, Object... args) { log(message, args); }
    public final void logTagged(String message, Object... args) { log(message, args); }
    public final void logMessage(String message, Object... args) { log(message, args); }
    public final void logEvent(String message, Object... args) { log(message, args); }
    public final void logArg(String message, Object... args) { log(message, args); }
    public final void logWarn(String message, Object... args) { log(message, args); }
    public final void logError(String message, Object... args) { log(message, args); }
    public final void logArgs(String message, Object... args) { log(message, args); }
    public final void logDebug(String message, Object... args) { log(message, args); }
    public final void logInfo(String message, Object... args) { log(message, args); }
    public final void logWithCount(String message, Object... args) { log(message, args); }
}
