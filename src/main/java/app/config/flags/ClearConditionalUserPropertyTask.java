package app.config.flags;

/** Clears a conditional user property. */
public final class ClearConditionalUserPropertyTask extends Task {
    public final String name;

    public ClearConditionalUserPropertyTask(MeasurementService service, String name) {
        super(service, true);
        this.name = name;
    }

    final MeasurementDelegate delegate() {
        return MeasurementService.getDelegate(this.service);
    }

    @Override
    public final void execute() throws Exception {
        delegate().clearConditionalUserProperty(this.name, null, null);
    }
}
