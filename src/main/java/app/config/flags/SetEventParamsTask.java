package app.config.flags;

import android.os.Bundle;

/** Sets the parameters that every event of the app carries. */
public final class SetEventParamsTask extends Task {
    public final Bundle params;

    public SetEventParamsTask(MeasurementService service, Bundle params) {
        super(service, true);
        this.params = params;
    }

    final MeasurementDelegate delegate() {
        return MeasurementService.getDelegate(this.service);
    }

    @Override
    public final void execute() throws Exception {
        delegate().setDefaultEventParameters(this.params);
    }
}
