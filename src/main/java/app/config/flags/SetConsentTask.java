package app.config.flags;

import android.os.Bundle;

/** Sets the app's consent. */
public final class SetConsentTask extends Task {
    public final Bundle consent;

    public SetConsentTask(MeasurementService service, Bundle consent) {
        super(service, true);
        this.consent = consent;
    }

    final MeasurementDelegate delegate() {
        return MeasurementService.getDelegate(this.service);
    }

    @Override
    public final void execute() throws Exception {
        delegate().setConsent(this.consent, this.timestamp);
    }
}
