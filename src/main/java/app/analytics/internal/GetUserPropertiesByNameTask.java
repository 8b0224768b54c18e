package app.analytics.internal;

import java.util.List;
import java.util.concurrent.Callable;

/** Reads the calling app's user properties of an origin and name prefix. */
public final class GetUserPropertiesByNameTask implements Callable<List<UserPropertyRecord>> {
    public final MeasurementServiceImpl impl;
    public final RequestInfo request;
    public final String origin;
    public final String name;
    public GetUserPropertiesByNameTask(MeasurementServiceImpl impl, RequestInfo request, String origin, String name) {
        this.impl = impl;
        this.request = request;
        this.origin = origin;
        this.name = name;
    }

    @Override
    public final List<UserPropertyRecord> call() {
        this.impl.app.ensureInitialized();
        return this.impl.app.getDatabase().findUserProperties(this.request.packageName, this.origin, this.name);
    }
}
