package app.ads.internal;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Measures the initialization's latency, of the whole and of each adapter, into the SDK's log. */
public final class InitEventReporter {
    private final Map<String, Long> starts = new ConcurrentHashMap<>();

    public void onInitStarted() {
        starts.put("", SystemClock.elapsedRealtime());
    }

    public void onInitFinished() {
        log("", "complete");
    }

    public void onAdapterInitStarted(String adapterName) {
        starts.put(adapterName, SystemClock.elapsedRealtime());
    }

    public void onAdapterInitFinished(String adapterName, String status) {
        log(adapterName, status);
    }

    private void log(String name, String status) {
        Long start = starts.remove(name);
        long latency = start == null ? -1 : SystemClock.elapsedRealtime() - start;
        LogUtil.logInfo("initialization of " + (name.isEmpty() ? "the SDK" : name) + ": " + status + " in " + latency + " ms");
    }
}
