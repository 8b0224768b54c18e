package app.analytics.internal;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Asks the service for the app's conditional user properties of an origin and name prefix; the caller waits. */
public final class ConditionalPropertiesCallable implements Runnable {
    public final EventManager events;
    public final AtomicReference<List<ConditionalProperty>> result;
    public final String appId;
    public final String origin;
    public final String name;

    public ConditionalPropertiesCallable(EventManager events, AtomicReference<List<ConditionalProperty>> result, String appId, String origin,
            String name) {
        this.events = events;
        this.result = result;
        this.appId = appId;
        this.origin = origin;
        this.name = name;
    }

    @Override
    public final void run() {
        this.events.manager.getUploadManager().fetchConditionalUserProperties(this.result, this.appId, this.origin, this.name);
    }
}
