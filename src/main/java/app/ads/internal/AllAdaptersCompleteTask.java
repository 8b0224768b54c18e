package app.ads.internal;

import java.util.concurrent.Callable;

import ads.webview.AppUtils;

/** When every adapter has answered or timed out: the SDK is ready (its own entry, whose name is hidden: blank). */
public final class AllAdaptersCompleteTask implements Callable<Object> {
    private final AdInitializer initializer;

    public AllAdaptersCompleteTask(AdInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object call() {
        synchronized (initializer) {
            AdInitializer.markStopped(initializer, true);
            int latency = (int) (AppUtils.getClock().elapsedRealtime() - AdInitializer.getStartTime(initializer));
            AdInitializer.recordStatus(initializer, "", true, "", latency);
        }
        return initializer.signalSuccess();
    }
}
