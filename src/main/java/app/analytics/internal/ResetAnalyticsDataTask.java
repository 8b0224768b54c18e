package app.analytics.internal;


/** Deletes an app's analytics data and registers it anew. */
public final class ResetAnalyticsDataTask implements Runnable {
    public final MeasurementServiceImpl impl;
    public final RequestInfo request;
    public ResetAnalyticsDataTask(MeasurementServiceImpl impl, RequestInfo request) {
        this.impl = impl;
        this.request = request;
    }

    @Override
    public final void run() {
        this.impl.app.ensureInitialized();
        this.impl.app.resetAnalyticsData(this.request);
    }
}
