package app.ads.internal;

import ads.webview.AppUtils;

/** Records an adapter's initialization: its status and latency, then completes its promise. */
public final class AdapterInitCallback implements InitializationCallback {
    private final AdInitializer initializer;
    private final Object lock;
    private final String adapterName;
    private final long startTime;
    private final SafeFuture<Boolean> promise;

    public AdapterInitCallback(AdInitializer initializer, Object lock, String adapterName, long startTime, SafeFuture promise) {
        this.initializer = initializer;
        this.lock = lock;
        this.adapterName = adapterName;
        this.startTime = startTime;
        this.promise = promise;
    }

    @Override
    public void onInitializationSucceeded() {
        finish(true, "");
    }

    @Override
    public void onInitializationFailed(String error) {
        finish(false, error);
    }

    private void finish(boolean ready, String description) {
        synchronized (lock) {
            int latency = (int) (AppUtils.getClock().elapsedRealtime() - startTime);
            AdInitializer.recordStatus(initializer, adapterName, ready, description, latency);
            AdInitializer.getLogger(initializer).onAdapterInitFinished(adapterName, ready ? "success" : "failure");
            AdInitializer.getReporter(initializer).onAdapterInitFinished(adapterName, ready ? "success" : "failure");
            promise.setResult(ready);
        }
    }
}
