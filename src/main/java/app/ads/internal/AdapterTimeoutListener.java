package app.ads.internal;

/** When an adapter's initialization ends or times out: a timed-out adapter is recorded as not ready. */
public final class AdapterTimeoutListener implements Runnable {
    private final AdInitializer initializer;
    private final Object lock;
    private final SafeFuture promise;
    private final String adapterName;
    private final long startTime;

    public AdapterTimeoutListener(AdInitializer initializer, Object lock, SafeFuture promise, String adapterName, long startTime) {
        this.initializer = initializer;
        this.lock = lock;
        this.promise = promise;
        this.adapterName = adapterName;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        initializer.timeoutRequest(lock, promise, adapterName, startTime);
    }
}
