package app.analytics.internal;

import java.util.concurrent.Callable;

/** The app instance id of the calling app, read on the service's worker (refreshing the app's row first). */
public final class InstanceIdTask implements Callable<String> {
    public final AnalyticsService service;
    public final RequestInfo request;

    public InstanceIdTask(AnalyticsService service, RequestInfo request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public final String call() {
        return this.service.readAppInstanceId(this.request);
    }
}
