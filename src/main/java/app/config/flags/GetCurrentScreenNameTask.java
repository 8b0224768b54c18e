package app.config.flags;

/** Reads the name of the current screen. */
public final class GetCurrentScreenNameTask extends Task {
    public final BundleHolder holder;

    public GetCurrentScreenNameTask(MeasurementService service, BundleHolder holder) {
        super(service, true);
        this.holder = holder;
    }

    final MeasurementDelegate delegate() {
        return MeasurementService.getDelegate(this.service);
    }

    @Override
    public final void execute() throws Exception {
        delegate().getCurrentScreenName(this.holder);
    }

    @Override
    public final void onDropped() {
        this.holder.receiveBundle(null);
    }
}
