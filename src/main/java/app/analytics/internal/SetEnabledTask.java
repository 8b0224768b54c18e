package app.analytics.internal;

/** Turns the app's measurement on or off on the worker. */
public final class SetEnabledTask implements Runnable {
    public final EventManager events;
    public final Boolean enabled;

    public SetEnabledTask(EventManager events, Boolean enabled) {
        this.events = events;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        EventManager.applyMeasurementEnabled(this.events, this.enabled, true);
    }
}
