package app.analytics.internal;


/** Refreshes an app's row with what the app reports. */
public final class UninstallAppTask implements Runnable {
    public final MeasurementServiceImpl impl;
    public final RequestInfo request;
    public UninstallAppTask(MeasurementServiceImpl impl, RequestInfo request) {
        this.impl = impl;
        this.request = request;
    }

    @Override
    public final void run() {
        this.impl.app.ensureInitialized();
        this.impl.app.scheduleUpload(this.request);
    }
}
