package app.config.flags;

import app.wrapper.ObjectWrapper;

/** Sets a user property of the app. */
public final class SetUserPropertyTask extends Task {
    public final String origin;
    public final String name;
    public final Object value;
    public final boolean fromApp;

    public SetUserPropertyTask(MeasurementService service, String origin, String name, Object value, boolean fromApp) {
        super(service, false);
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.fromApp = fromApp;
    }

    @Override
    public final void execute() throws Exception {
        MeasurementService.getDelegate(this.service).setUserProperty(this.origin, this.name, ObjectWrapper.wrap(this.value), this.fromApp,
                this.timestamp);
    }
}
