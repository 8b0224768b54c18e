package app.analytics.internal;


/** Registers the calling app: its row, and its first-open event when it is new. */
public final class RegisterAppTask implements Runnable {
    public final MeasurementServiceImpl impl;
    public final RequestInfo request;
    public RegisterAppTask(MeasurementServiceImpl impl, RequestInfo request) {
        this.impl = impl;
        this.request = request;
    }

    @Override
    public final void run() {
        this.impl.app.ensureInitialized();
        this.impl.app.handleAppStart(this.request);
    }
}
