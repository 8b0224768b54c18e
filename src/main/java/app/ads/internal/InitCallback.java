package app.ads.internal;

/** After the app settings request: the adapters of the stored mediation configurations start, off the main thread. */
public final class InitCallback implements Runnable {
    private final AdManagerImpl manager;
    private final Runnable appCallback;

    public InitCallback(AdManagerImpl manager, Runnable appCallback) {
        this.manager = manager;
        this.appCallback = appCallback;
    }

    @Override
    public void run() {
        ExecutorHolder.executor.execute(() -> manager.refreshAdapters(appCallback));
    }
}
