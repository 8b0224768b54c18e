/*
 * Asks the bound measurement service to uninstall the app described by the request, then triggers
 * rescheduling.
 */
package app.analytics.internal;

import android.os.RemoteException;

import d.i.b.e.g.q.o_2;

import obfuse.NPStringFog;

public final class ServiceRequestTask implements Runnable {
    public final ServiceManager service;
    public final RequestInfo request;

    public ServiceRequestTask(ServiceManager serviceManager, RequestInfo requestInfo) {
        this.service = serviceManager;
        this.request = requestInfo;
    }

    @Override
    public final void run() {
        MeasurementService service = ServiceManager.getService(this.service);
        // Without a bound service nothing is sent and no rescheduling happens.
        if (service == null) {
            this.service.manager.getLogger().error().log(NPStringFog.decode(""));
            return;
        }
        try {
            o_2.k(this.request);
            service.uninstallApp(this.request);
        } catch (RemoteException e) {
            // A remote failure is only logged; rescheduling below still runs.
            this.service.manager.getLogger().error().log(NPStringFog.decode(""), e);
        }
        ServiceManager.triggerScheduling(this.service);
    }
}
