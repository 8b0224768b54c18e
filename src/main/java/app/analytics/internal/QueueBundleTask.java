package app.analytics.internal;

import android.os.Bundle;
import android.os.RemoteException;

/** Sends the app's default event parameters to the bound service. */
public final class QueueBundleTask implements Runnable {
    public final ServiceManager service;
    public final RequestInfo request;
    public final Bundle params;

    public QueueBundleTask(ServiceManager service, RequestInfo request, Bundle params) {
        this.service = service;
        this.request = request;
        this.params = params;
    }

    @Override
    public final void run() {
        MeasurementService client = ServiceManager.getService(this.service);
        if (client == null) {
            this.service.manager.getLogger().error().log("Default parameters did not reach the service");
            return;
        }
        try {
            client.sendBundle(this.params, this.request);
        } catch (RemoteException e) {
            this.service.manager.getLogger().error().log("Default parameters did not reach the service", e);
        }
    }
}
