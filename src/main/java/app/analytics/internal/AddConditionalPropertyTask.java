package app.analytics.internal;


/** Adds a conditional user property on the service's worker. */
public final class AddConditionalPropertyTask implements Runnable {
    public final MeasurementServiceImpl impl;
    public final ConditionalProperty property;
    public AddConditionalPropertyTask(MeasurementServiceImpl impl, ConditionalProperty property) {
        this.impl = impl;
        this.property = property;
    }

    @Override
    public final void run() {
        this.impl.app.ensureInitialized();
        this.impl.app.addConditionalProperty(this.property);
    }
}
