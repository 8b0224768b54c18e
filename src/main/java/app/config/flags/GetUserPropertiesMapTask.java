package app.config.flags;

/** Reads the app's user properties of an origin and name prefix. */
public final class GetUserPropertiesMapTask extends Task {
    public final String origin;
    public final String name;
    public final boolean includeInternal;
    public final BundleHolder holder;

    public GetUserPropertiesMapTask(MeasurementService service, String origin, String name, boolean includeInternal, BundleHolder holder) {
        super(service, true);
        this.origin = origin;
        this.name = name;
        this.includeInternal = includeInternal;
        this.holder = holder;
    }

    final MeasurementDelegate delegate() {
        return MeasurementService.getDelegate(this.service);
    }

    @Override
    public final void execute() throws Exception {
        delegate().getUserProperties(this.origin, this.name, this.includeInternal, this.holder);
    }

    @Override
    public final void onDropped() {
        this.holder.receiveBundle(null);
    }
}
