package app.analytics.internal;

import java.util.concurrent.atomic.AtomicReference;

/** Reads the app's Long test setting (the remote config can set it per app), for a caller that waits. */
public final class GetLongTask extends WaitTask<Long> {
    public final EventManager events;

    public GetLongTask(EventManager events, AtomicReference<Long> result) {
        super(result);
        this.events = events;
    }

    @Override
    public final Long compute() {
        return this.events.manager.getConfig().getLong(this.events.manager.getAppInfo().getAppPackageName(), SettingsRegistry.unsetLongValue);
    }
}
