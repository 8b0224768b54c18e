package app.analytics.internal;

import java.util.List;
import java.util.concurrent.Callable;

/** Reads an app's user properties of an origin and name prefix. */
public final class GetUserPropertiesForOriginTask implements Callable<List<UserPropertyRecord>> {
    public final MeasurementServiceImpl impl;
    public final String appId;
    public final String origin;
    public final String name;
    public GetUserPropertiesForOriginTask(MeasurementServiceImpl impl, String appId, String origin, String name) {
        this.impl = impl;
        this.appId = appId;
        this.origin = origin;
        this.name = name;
    }

    @Override
    public final List<UserPropertyRecord> call() {
        this.impl.app.ensureInitialized();
        return this.impl.app.getDatabase().findUserProperties(this.appId, this.origin, this.name);
    }
}
