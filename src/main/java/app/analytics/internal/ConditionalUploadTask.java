/*
 * Runs on the service side to upload batches through the bound measurement service, then asks the
 * ServiceManager to reschedule.
 */
package app.analytics.internal;

import d.i.b.e.g.q.o_2;

import obfuse.NPStringFog;

public final class ConditionalUploadTask implements Runnable {
    public final ServiceManager service;
    public final boolean withoutOrigin;
    public final UserAttributeParcel userProperty;
    public final RequestInfo request;

    public ConditionalUploadTask(ServiceManager serviceManager, RequestInfo requestInfo, boolean withoutOrigin, UserAttributeParcel userAttributeParcel) {
        this.service = serviceManager;
        this.request = requestInfo;
        this.withoutOrigin = withoutOrigin;
        this.userProperty = userAttributeParcel;
    }

    @Override
    public final void run() {
        MeasurementService service = ServiceManager.getService(this.service);
        // With no bound service the upload is dropped and no rescheduling is triggered.
        if (service == null) {
            this.service.manager.getLogger().error().log(NPStringFog.decode(""));
            return;
        }
        o_2.k(this.request);
        // When withoutOrigin is set the user property is withheld and null is passed.
        this.service.uploadBatches(service, this.withoutOrigin ? null : this.userProperty, this.request);
        ServiceManager.triggerScheduling(this.service);
    }
}
