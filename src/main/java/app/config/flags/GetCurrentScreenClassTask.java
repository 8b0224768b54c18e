package app.config.flags;

/** Reads the class of the current screen. */
public final class GetCurrentScreenClassTask extends Task {
    public final BundleHolder holder;

    public GetCurrentScreenClassTask(MeasurementService service, BundleHolder holder) {
        super(service, true);
        this.holder = holder;
    }

    final MeasurementDelegate delegate() {
        return MeasurementService.getDelegate(this.service);
    }

    @Override
    public final void execute() throws Exception {
        delegate().getCurrentScreenClass(this.holder);
    }

    @Override
    public final void onDropped() {
        this.holder.receiveBundle(null);
    }
}
