package app.analytics.internal;

import java.util.List;
import java.util.concurrent.Callable;

/** Reads the calling app's user properties on the service's worker. */
public final class GetUserPropertiesTask implements Callable<List<UserPropertyRecord>> {
    public final MeasurementServiceImpl impl;
    public final RequestInfo request;
    public GetUserPropertiesTask(MeasurementServiceImpl impl, RequestInfo request) {
        this.impl = impl;
        this.request = request;
    }

    @Override
    public final List<UserPropertyRecord> call() {
        this.impl.app.ensureInitialized();
        return this.impl.app.getDatabase().getUserProperties(this.request.packageName);
    }
}
