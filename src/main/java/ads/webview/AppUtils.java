package ads.webview;

import app.ads.internal.ExceptionReporter;
import app.availability.util.Clock;
import app.availability.util.Clocks;

/**
 * The ad SDK's registry of its process-wide services: its clock and its exception reporter. The SDK reaches it from
 * everywhere, under several names for one service.
 */
public final class AppUtils {
    private static final AppUtils INSTANCE = new AppUtils();

    private final Clock clock = Clocks.system();
    private final ExceptionReporter exceptionReporter = new ExceptionReporter();

    private AppUtils() {
    }

    /** The registry, made with the class; the callers' other names for it follow. */
    public static AppUtils ensureInitialized() {
        return INSTANCE;
    }

    public static AppUtils initialize() {
        return INSTANCE;
    }

    public static Clock getClock() {
        return INSTANCE.clock;
    }

    public static Clock clock() {
        return INSTANCE.clock;
    }

    public static ExceptionReporter getErrorReporter() {
        return INSTANCE.exceptionReporter;
    }

    public static ExceptionReporter getExceptionReporter() {
        return INSTANCE.exceptionReporter;
    }

    public static ExceptionReporter getCrashReporter() {
        return INSTANCE.exceptionReporter;
    }

    public static ExceptionReporter errorReporter() {
        return INSTANCE.exceptionReporter;
    }

    public static ExceptionReporter getLogger() {
        return INSTANCE.exceptionReporter;
    }

    public static ExceptionReporter getServices() {
        return INSTANCE.exceptionReporter;
    }
}
