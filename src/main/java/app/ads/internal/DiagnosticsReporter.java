package app.ads.internal;

import android.content.Context;

import java.util.concurrent.Executor;

/** The signal manager's diagnostics: each event with its code, duration and failure, to the SDK's log when verbose. */
public final class DiagnosticsReporter {
    private final boolean verbose;

    private DiagnosticsReporter(boolean verbose) {
        this.verbose = verbose;
    }

    public static DiagnosticsReporter create(Context context, Executor executor, boolean verbose) {
        return new DiagnosticsReporter(verbose);
    }

    public void reportTiming(int code, long durationMillis) {
        if (verbose) {
            LogUtil.logDebug("signals " + code + " in " + durationMillis + " ms");
        }
    }

    public void reportSuccess(int code, long durationMillis, String result, Object extra) {
        reportTiming(code, durationMillis);
    }

    public void reportEvent(int code, String detail) {
        if (verbose) {
            LogUtil.logDebug("signals " + code + ": " + detail);
        }
    }

    public void reportError(int code, long durationMillis, Throwable failure) {
        LogUtil.logWarnWithThrowable("signals " + code + " failed after " + durationMillis + " ms", failure);
    }

    public void report(int code, long durationMillis, Throwable failure) {
        reportError(code, durationMillis, failure);
    }

    public void logError(int code, long durationMillis, Throwable failure) {
        reportError(code, durationMillis, failure);
    }

    public void logTiming(int code, long durationMillis) {
        reportTiming(code, durationMillis);
    }
}
