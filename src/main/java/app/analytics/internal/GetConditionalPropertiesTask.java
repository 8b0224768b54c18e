package app.analytics.internal;

import java.util.List;
import java.util.concurrent.Callable;

/** Reads the calling app's conditional user properties of an origin and name prefix. */
public final class GetConditionalPropertiesTask implements Callable<List<ConditionalProperty>> {
    public final MeasurementServiceImpl impl;
    public final RequestInfo request;
    public final String origin;
    public final String name;
    public GetConditionalPropertiesTask(MeasurementServiceImpl impl, RequestInfo request, String origin, String name) {
        this.impl = impl;
        this.request = request;
        this.origin = origin;
        this.name = name;
    }

    @Override
    public final List<ConditionalProperty> call() {
        this.impl.app.ensureInitialized();
        return this.impl.app.getDatabase().findConditionalProperties(this.request.packageName, this.origin, this.name);
    }
}
