package app.analytics.internal;

import java.util.concurrent.atomic.AtomicReference;

/** Reads the app's Double test setting (the remote config can set it per app), for a caller that waits. */
public final class GetDoubleTask extends WaitTask<Double> {
    public final EventManager events;

    public GetDoubleTask(EventManager events, AtomicReference<Double> result) {
        super(result);
        this.events = events;
    }

    @Override
    public final Double compute() {
        String value = this.events.manager.getConfig().remote(this.events.manager.getAppInfo().getAppPackageName(), SettingsRegistry.defaultRatio);
        if (value != null) {
            try {
                return Double.parseDouble(value);
            } catch (NumberFormatException ignored) {
            }
        }
        return SettingsRegistry.defaultRatio.getValue(null);
    }
}
