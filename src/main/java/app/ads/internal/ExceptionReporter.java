package app.ads.internal;

/**
 * Reports the ad SDK's caught exceptions, each with the place that caught it. The SDK's reporting address is hidden,
 * so the reports go to the SDK's log. Callers use several names for one report.
 */
public final class ExceptionReporter {
    public void report(Throwable throwable, String where) {
        LogUtil.logWarnWithThrowable("ad SDK exception at " + where, throwable);
    }

    public void reportError(Throwable throwable, String where) {
        report(throwable, where);
    }

    public void reportException(Throwable throwable, String where) {
        report(throwable, where);
    }

    public void logException(Throwable throwable, String where) {
        report(throwable, where);
    }
}
