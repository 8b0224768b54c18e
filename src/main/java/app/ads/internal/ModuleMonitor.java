package app.ads.internal;

import android.os.ConditionVariable;

/** The telemetry of the signal program: each event, its duration and failure go to the SDK's log. */
public final class ModuleMonitor {
    private static final ConditionVariable LOCK = new ConditionVariable();
    /** The log handle of the services app's logging service, made once the shared flag allows it. */
    public static ContextResource handle;
    public Boolean initialized;
    private final DexModuleLoader loader;

    ModuleMonitor(DexModuleLoader loader) {
        this.loader = loader;
    }

    public static ConditionVariable lock() {
        return LOCK;
    }

    public static DexModuleLoader getContextHolder(ModuleMonitor monitor) {
        return monitor.loader;
    }

    public void report(int event, int code, long durationMillis, String extra, Throwable failure) {
        String line = "signal event " + event + " (" + code + ") in " + durationMillis + " ms" + (extra == null ? "" : " " + extra);
        if (failure == null) {
            LogUtil.logDebug(line);
        } else {
            LogUtil.logWarnWithThrowable(line, failure);
        }
    }
}
