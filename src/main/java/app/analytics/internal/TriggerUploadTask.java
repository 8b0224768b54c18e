package app.analytics.internal;

import android.os.RemoteException;

import d.i.b.e.g.q.o_2;

/** Sends the app's consent to the bound service. */
public final class TriggerUploadTask implements Runnable {
    public final ServiceManager service;
    public final RequestInfo request;

    public TriggerUploadTask(ServiceManager service, RequestInfo request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public final void run() {
        MeasurementService client = ServiceManager.getService(this.service);
        if (client == null) {
            this.service.manager.getLogger().error().log("Failed to reach the service");
            return;
        }
        try {
            o_2.k(this.request);
            client.onRequestCompleted(this.request);
            ServiceManager.triggerScheduling(this.service);
        } catch (RemoteException e) {
            this.service.manager.getLogger().error().log("Failed to reach the service", e);
        }
    }
}
