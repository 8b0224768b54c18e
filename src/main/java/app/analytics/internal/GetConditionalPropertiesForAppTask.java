package app.analytics.internal;

import java.util.List;
import java.util.concurrent.Callable;

/** Reads an app's conditional user properties of an origin and name prefix. */
public final class GetConditionalPropertiesForAppTask implements Callable<List<ConditionalProperty>> {
    public final MeasurementServiceImpl impl;
    public final String appId;
    public final String origin;
    public final String name;
    public GetConditionalPropertiesForAppTask(MeasurementServiceImpl impl, String appId, String origin, String name) {
        this.impl = impl;
        this.appId = appId;
        this.origin = origin;
        this.name = name;
    }

    @Override
    public final List<ConditionalProperty> call() {
        this.impl.app.ensureInitialized();
        return this.impl.app.getDatabase().findConditionalProperties(this.appId, this.origin, this.name);
    }
}
