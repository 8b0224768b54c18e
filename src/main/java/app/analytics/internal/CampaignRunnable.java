/*
 * Runs the deferred step of a service connection: under the owner's lock it clears the connecting
 * flag, and if no service is attached yet it logs and attaches the given listener.
 */
package app.analytics.internal;

import obfuse.NPStringFog;

public final class CampaignRunnable implements Runnable {
    public final ServiceConnection2 owner;
    public final MeasurementService listener;

    public CampaignRunnable(ServiceConnection2 owner, MeasurementService listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        synchronized (owner) {
            ServiceConnection2.setConnecting(owner, false);
            if (!owner.service.isConnected()) {
                owner.service.measurement.getLogger().verbose().log(NPStringFog.decode(""));
                owner.service.attachService(listener);
            }
            return;
        }
    }
}
