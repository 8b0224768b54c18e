package app.ads.internal;

/** The telemetry of the signal program: each event, its duration and failure go to the SDK's log. */
public final class ModuleMonitor {
    public void report(int event, int code, long durationMillis, String extra, Throwable failure) {
        String line = "signal event " + event + " (" + code + ") in " + durationMillis + " ms" + (extra == null ? "" : " " + extra);
        if (failure == null) {
            LogUtil.logDebug(line);
        } else {
            LogUtil.logWarnWithThrowable(line, failure);
        }
    }
}
