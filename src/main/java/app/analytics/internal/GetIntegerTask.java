package app.analytics.internal;

import java.util.concurrent.atomic.AtomicReference;

/** Reads the app's Integer test setting (the remote config can set it per app), for a caller that waits. */
public final class GetIntegerTask extends WaitTask<Integer> {
    public final EventManager events;

    public GetIntegerTask(EventManager events, AtomicReference<Integer> result) {
        super(result);
        this.events = events;
    }

    @Override
    public final Integer compute() {
        return this.events.manager.getConfig().getInt(this.events.manager.getAppInfo().getAppPackageName(), SettingsRegistry.unsetIntValue);
    }
}
