package app.analytics.internal;

/** Finishes the analytics service's start on its worker. */
public final class InitTask implements Runnable {
    public final AnalyticsService service;
    public final AnalyticsConfig config;

    public InitTask(AnalyticsService service, AnalyticsConfig config) {
        this.service = service;
        this.config = config;
    }

    @Override
    public final void run() {
        AnalyticsService.initialize(this.service, this.config);
        this.service.handleStartup();
    }
}
