package app.analytics.internal;


/** Sets or clears a conditional user property of the calling app on the service's worker. */
public final class UpdateConditionalPropertyTask implements Runnable {
    public final MeasurementServiceImpl impl;
    public final ConditionalProperty property;
    public final RequestInfo request;
    public UpdateConditionalPropertyTask(MeasurementServiceImpl impl, ConditionalProperty property, RequestInfo request) {
        this.impl = impl;
        this.property = property;
        this.request = request;
    }

    @Override
    public final void run() {
        this.impl.app.ensureInitialized();
        this.impl.app.storeConditionalProperty(this.property, this.request);
    }
}
