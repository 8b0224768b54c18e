package app.analytics.internal;

import java.util.concurrent.atomic.AtomicReference;

/** Reads the app's Boolean test setting (the remote config can set it per app), for a caller that waits. */
public final class GetBooleanTask extends WaitTask<Boolean> {
    public final EventManager events;

    public GetBooleanTask(EventManager events, AtomicReference<Boolean> result) {
        super(result);
        this.events = events;
    }

    @Override
    public final Boolean compute() {
        return this.events.manager.getConfig().getBoolean(this.events.manager.getAppInfo().getAppPackageName(), SettingsRegistry.loggingEnabled);
    }
}
