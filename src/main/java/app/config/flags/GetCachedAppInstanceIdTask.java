package app.config.flags;

/** Reads the app instance id that the engine keeps. */
public final class GetCachedAppInstanceIdTask extends Task {
    public final BundleHolder holder;

    public GetCachedAppInstanceIdTask(MeasurementService service, BundleHolder holder) {
        super(service, true);
        this.holder = holder;
    }

    final MeasurementDelegate delegate() {
        return MeasurementService.getDelegate(this.service);
    }

    @Override
    public final void execute() throws Exception {
        delegate().getCachedAppInstanceId(this.holder);
    }

    @Override
    public final void onDropped() {
        this.holder.receiveBundle(null);
    }
}
