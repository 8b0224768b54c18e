/*
 * Runnable that registers an app with the measurement service taken from its ServiceManager,
 * logging an error when none is available. The steps run in a fixed order: registerApp with the
 * request info, then recordSession, then uploadBatches for that info, then a scheduling trigger. A
 * RemoteException skips the remaining steps and is logged.
 */
package app.analytics.internal;

import android.os.RemoteException;

import app.availability.common.Preconditions;
import obfuse.NPStringFog;

/**
 * Hands the request info to the measurement service.
 */
public final class ServiceCallTask implements Runnable {

    /**
     * ServiceManager
     */
    public final ServiceManager owner;

    public final RequestInfo event;

    public ServiceCallTask(ServiceManager serviceManager, RequestInfo serviceCall) {

        this.owner = serviceManager;

        this.event = serviceCall;
    }

    @Override
    public final void run() {
        MeasurementService service = ServiceManager.getService(this.owner);
        if (service == null) {
            this.owner.component.getLogger().getErrorLogger().log(NPStringFog.decode(""));
        } else {
            try {
                Preconditions.checkNotNull(this.event);
                service.registerApp(this.event);
                this.owner.component.getSessionHelper().recordSession();
                this.owner.uploadBatches(service, null, this.event);
                ServiceManager.triggerScheduling(this.owner);
            } catch (RemoteException e) {
                this.owner.component.getLogger().getErrorLogger().logWithArg(NPStringFog.decode(""), e);
            }

        }
    }
}
