package app.analytics.internal;

import android.os.RemoteException;

import d.i.b.e.g.q.o_2;

/** Refreshes the app's row at the bound service with what the app reports now. */
public final class UploadRequestTask implements Runnable {
    public final ServiceManager service;
    public final RequestInfo request;

    public UploadRequestTask(ServiceManager service, RequestInfo request) {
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
            client.onRequestUpdated(this.request);
            ServiceManager.triggerScheduling(this.service);
        } catch (RemoteException e) {
            this.service.manager.getLogger().error().log("Failed to reach the service", e);
        }
    }
}
