package app.analytics.internal;

import obfuse.NPStringFog;

public final class CampaignRunnable implements Runnable {
    public final RemoteServiceConnection owner;
    public final MeasurementService listener;

    public CampaignRunnable(RemoteServiceConnection owner, MeasurementService listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        synchronized (owner) {
            RemoteServiceConnection.setConnecting(owner, false);
            if (!owner.service.isConnected()) {
                owner.service.measurement.getLogger().verbose().log(NPStringFog.decode(""));
                owner.service.attachService(listener);
            }
            return;
        }
    }
}
