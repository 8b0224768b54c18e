package app.analytics.internal;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Asks the service for the app's user properties of an origin and name prefix; the caller waits. */
public final class UserPropertiesCallable implements Runnable {
    public final EventManager events;
    public final AtomicReference<List<UserAttributeParcel>> result;
    public final String appId;
    public final String origin;
    public final String name;
    public final boolean includeInternal;

    public UserPropertiesCallable(EventManager events, AtomicReference<List<UserAttributeParcel>> result, String appId, String origin,
            String name, boolean includeInternal) {
        this.events = events;
        this.result = result;
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.includeInternal = includeInternal;
    }

    @Override
    public final void run() {
        this.events.manager.getUploadManager().fetchUserAttributes(this.result, this.appId, this.origin, this.name, this.includeInternal);
    }
}
