package app.analytics.internal;

import java.util.concurrent.atomic.AtomicReference;

/** Reads the app's String test setting (the remote config can set it per app), for a caller that waits. */
public final class GetStringTask extends WaitTask<String> {
    public final EventManager events;

    public GetStringTask(EventManager events, AtomicReference<String> result) {
        super(result);
        this.events = events;
    }

    @Override
    public final String compute() {
        ConfigReader config = this.events.manager.getConfig();
        String value = config.remote(this.events.manager.getAppInfo().getAppPackageName(), SettingsRegistry.apiKeyOverride);
        return value != null ? value : SettingsRegistry.apiKeyOverride.getValue(null);
    }
}
