package app.analytics.internal;

/**
 * The analytics manager's start on its worker (its parts, then the app's first checks), or, made for the events
 * manager, the fetch of the app's deferred deep link.
 */
public final class StartupTask implements Runnable {
    public final AppMeasurementManager manager;
    public final SetupParams params;

    public StartupTask(AppMeasurementManager manager, SetupParams params) {
        this.manager = manager;
        this.params = params;
    }

    public StartupTask(EventManager events) {
        this(events.manager, null);
    }

    @Override
    public final void run() {
        if (this.params == null) {
            this.manager.fetchConfigIfConnected();
            return;
        }
        AppMeasurementManager.initializeComponents(this.manager, this.params);
        this.manager.handleStartup(this.params.settings);
    }
}
