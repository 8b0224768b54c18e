package app.analytics.internal;


/** Keeps the screen that an app shows now (or none), for the events that the service logs for it. */
public final class LogEventAtTimeTask implements Runnable {
    public final MeasurementServiceImpl impl;
    public final String name;
    public final String appId;
    public final String screenClass;
    public final long timestamp;
    public LogEventAtTimeTask(MeasurementServiceImpl impl, String name, String appId, String screenClass, long timestamp) {
        this.impl = impl;
        this.name = name;
        this.appId = appId;
        this.screenClass = screenClass;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        this.impl.app.setCurrentScreen(this.appId, this.name == null ? null : new ScreenInfo(this.name, this.screenClass, this.timestamp));
    }
}
