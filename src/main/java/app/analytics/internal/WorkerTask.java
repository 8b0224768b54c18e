package app.analytics.internal;

/** A wake-up of the analytics service: once it has started, it uploads what is due, then the caller's step runs. */
public final class WorkerTask implements Runnable {
    public final AppServiceHelper<?> helper;
    public final AnalyticsService service;
    public final Runnable runnable;

    public WorkerTask(AppServiceHelper<?> helper, AnalyticsService service, Runnable runnable) {
        this.helper = helper;
        this.service = service;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.service.ensureInitialized();
        this.service.uploadPendingEvents();
        this.runnable.run();
    }
}
