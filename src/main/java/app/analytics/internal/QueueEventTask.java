package app.analytics.internal;


/** Stores an event that the calling app logged. */
public final class QueueEventTask implements Runnable {
    public final MeasurementServiceImpl impl;
    public final EventParcel event;
    public final RequestInfo request;
    public QueueEventTask(MeasurementServiceImpl impl, EventParcel event, RequestInfo request) {
        this.impl = impl;
        this.event = event;
        this.request = request;
    }

    @Override
    public final void run() {
        this.impl.app.ensureInitialized();
        this.impl.app.processEvent(this.impl.sanitizeEvent(this.event, this.request), this.request);
    }
}
