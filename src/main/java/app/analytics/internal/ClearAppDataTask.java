package app.analytics.internal;


/** Deletes the stored data of an app whose consent was withdrawn. */
public final class ClearAppDataTask implements Runnable {
    public final MeasurementServiceImpl impl;
    public final RequestInfo request;
    public ClearAppDataTask(MeasurementServiceImpl impl, RequestInfo request) {
        this.impl = impl;
        this.request = request;
    }

    @Override
    public final void run() {
        this.impl.app.ensureInitialized();
        this.impl.app.refreshEntry(this.request);
    }
}
