package app.config.flags;

/** Makes a new event id. */
public final class GenerateEventIdTask extends Task {
    public final BundleHolder holder;

    public GenerateEventIdTask(MeasurementService service, BundleHolder holder) {
        super(service, true);
        this.holder = holder;
    }

    final MeasurementDelegate delegate() {
        return MeasurementService.getDelegate(this.service);
    }

    @Override
    public final void execute() throws Exception {
        delegate().generateEventId(this.holder);
    }

    @Override
    public final void onDropped() {
        this.holder.receiveBundle(null);
    }
}
