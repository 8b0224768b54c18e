package app.config.flags;

import android.os.Bundle;

/** Hands an action bundle to the engine, whose answer the caller may wait for. */
public final class PerformBundleCallTask extends Task {
    public final Bundle bundle;
    public final BundleHolder holder;

    public PerformBundleCallTask(MeasurementService service, Bundle bundle, BundleHolder holder) {
        super(service, true);
        this.bundle = bundle;
        this.holder = holder;
    }

    final MeasurementDelegate delegate() {
        return MeasurementService.getDelegate(this.service);
    }

    @Override
    public final void execute() throws Exception {
        delegate().performAction(this.bundle, this.holder, this.timestamp);
    }

    @Override
    public final void onDropped() {
        this.holder.receiveBundle(null);
    }
}
