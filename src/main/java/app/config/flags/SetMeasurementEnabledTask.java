package app.config.flags;

/** Turns the app's data collection on or off. */
public final class SetMeasurementEnabledTask extends Task {
    public final boolean enabled;

    public SetMeasurementEnabledTask(MeasurementService service, boolean enabled) {
        super(service, true);
        this.enabled = enabled;
    }

    final MeasurementDelegate delegate() {
        return MeasurementService.getDelegate(this.service);
    }

    @Override
    public final void execute() throws Exception {
        delegate().setDataCollectionEnabled(this.enabled);
    }
}
