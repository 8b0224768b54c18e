package app.config.flags;

/** Reads the app's conditional user properties of an origin and name prefix. */
public final class GetUserPropertiesTask extends Task {
    public final String origin;
    public final String name;
    public final BundleHolder holder;

    public GetUserPropertiesTask(MeasurementService service, String origin, String name, BundleHolder holder) {
        super(service, true);
        this.origin = origin;
        this.name = name;
        this.holder = holder;
    }

    final MeasurementDelegate delegate() {
        return MeasurementService.getDelegate(this.service);
    }

    @Override
    public final void execute() throws Exception {
        delegate().getConditionalUserProperties(this.origin, this.name, this.holder);
    }

    @Override
    public final void onDropped() {
        this.holder.receiveBundle(null);
    }
}
