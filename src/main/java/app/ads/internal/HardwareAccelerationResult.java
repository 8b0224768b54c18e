package app.ads.internal;

import android.os.Bundle;

/** The signal of whether the ad's view or activity is hardware accelerated (left out when unknown). */
public final class HardwareAccelerationResult implements BundleConsumer<Bundle> {
    private final Boolean accelerated;

    public HardwareAccelerationResult(Boolean accelerated) {
        this.accelerated = accelerated;
    }

    @Override
    public void accept(Bundle bundle) {
        if (accelerated != null) {
            bundle.putBoolean("hardware_accelerated", accelerated);
        }
    }
}
