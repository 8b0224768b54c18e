package app.config.flags;

/** Reads the app's id. */
public final class GetGmpAppIdTask extends Task {
    public final BundleHolder holder;

    public GetGmpAppIdTask(MeasurementService service, BundleHolder holder) {
        super(service, true);
        this.holder = holder;
    }

    final MeasurementDelegate delegate() {
        return MeasurementService.getDelegate(this.service);
    }

    @Override
    public final void execute() throws Exception {
        delegate().getGmpAppId(this.holder);
    }

    @Override
    public final void onDropped() {
        this.holder.receiveBundle(null);
    }
}
