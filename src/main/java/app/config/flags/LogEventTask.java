package app.config.flags;

import android.os.Bundle;

/** Logs an event of the app, at the time given or now. */
public final class LogEventTask extends Task {
    public final Long time;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean fromApp;
    public final boolean validate;

    public LogEventTask(MeasurementService service, Long time, String origin, String name, Bundle params, boolean fromApp, boolean validate) {
        super(service, false);
        this.time = time;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.fromApp = fromApp;
        this.validate = validate;
    }

    @Override
    public final void execute() throws Exception {
        MeasurementService.getDelegate(this.service).logEvent(this.origin, this.name, this.params, this.fromApp, this.validate,
                this.time == null ? this.timestamp : this.time);
    }
}
