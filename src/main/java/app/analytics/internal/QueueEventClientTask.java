package app.analytics.internal;

import d.i.b.e.g.q.o_2;

/** Sends an event to the bound service: the local queue first, then the event unless the queue took it. */
public final class QueueEventClientTask implements Runnable {
    public final ServiceManager service;
    public final RequestInfo request;
    public final boolean queued;
    public final EventParcel event;
    public final String appId;

    public QueueEventClientTask(ServiceManager service, boolean ignored, RequestInfo request, boolean queued, EventParcel event, String appId) {
        this.service = service;
        this.request = request;
        this.queued = queued;
        this.event = event;
        this.appId = appId;
    }

    @Override
    public final void run() {
        MeasurementService client = ServiceManager.getService(this.service);
        if (client == null) {
            this.service.manager.getLogger().error().log("Event dropped: the service is not reachable");
            return;
        }
        o_2.k(this.request);
        this.service.uploadBatches(client, this.queued ? null : this.event, this.request);
        ServiceManager.triggerScheduling(this.service);
    }
}
