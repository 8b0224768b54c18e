package app.config.flags;

import android.os.Bundle;

/** Logs an event of an origin with its parameters. */
public final class LogEventParamsTask extends Task {
    public final String origin;
    public final String name;
    public final Bundle params;

    public LogEventParamsTask(MeasurementService service, String origin, String name, Bundle params) {
        super(service, true);
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    final MeasurementDelegate delegate() {
        return MeasurementService.getDelegate(this.service);
    }

    @Override
    public final void execute() throws Exception {
        delegate().logEvent(this.origin, this.name, this.params, true, true, this.timestamp);
    }
}
