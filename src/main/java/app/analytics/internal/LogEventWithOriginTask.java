package app.analytics.internal;


/** Stores an event that a trusted caller logs for an app that the service knows. */
public final class LogEventWithOriginTask implements Runnable {
    public final MeasurementServiceImpl impl;
    public final EventParcel event;
    public final String appId;
    public LogEventWithOriginTask(MeasurementServiceImpl impl, EventParcel event, String appId) {
        this.impl = impl;
        this.event = event;
        this.appId = appId;
    }

    @Override
    public final void run() {
        this.impl.app.ensureInitialized();
        this.impl.app.dispatchUpload(this.event, this.appId);
    }
}
