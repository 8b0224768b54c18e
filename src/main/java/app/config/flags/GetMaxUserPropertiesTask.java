package app.config.flags;

/** Reads how many user properties an app may have. */
public final class GetMaxUserPropertiesTask extends Task {
    public final String appId;
    public final BundleHolder holder;

    public GetMaxUserPropertiesTask(MeasurementService service, String appId, BundleHolder holder) {
        super(service, true);
        this.appId = appId;
        this.holder = holder;
    }

    final MeasurementDelegate delegate() {
        return MeasurementService.getDelegate(this.service);
    }

    @Override
    public final void execute() throws Exception {
        delegate().getMaxUserProperties(this.appId, this.holder);
    }

    @Override
    public final void onDropped() {
        this.holder.receiveBundle(null);
    }
}
