package app.analytics.internal;

import android.os.RemoteException;

import app.config.flags.ResultCallback;

/** Has the bound service make the bundle of one event, for a wrapper's callback. */
public final class UploadEventTask implements Runnable {
    public final ServiceManager service;
    public final EventParcel event;
    public final String appId;
    public final ResultCallback callback;

    public UploadEventTask(ServiceManager service, EventParcel event, String appId, ResultCallback callback) {
        this.service = service;
        this.event = event;
        this.appId = appId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        byte[] bytes = null;
        try {
            MeasurementService client = ServiceManager.getService(this.service);
            if (client == null) {
                this.service.manager.getLogger().error().log("Event for a bundle dropped: the service is not reachable");
                return;
            }
            bytes = client.encodeEvent(this.event, this.appId);
            ServiceManager.triggerScheduling(this.service);
        } catch (RemoteException e) {
            this.service.manager.getLogger().error().log("Event for a bundle did not reach the service", e);
        } finally {
            this.service.manager.getUtils().sendBytes(this.callback, bytes);
        }
    }
}
