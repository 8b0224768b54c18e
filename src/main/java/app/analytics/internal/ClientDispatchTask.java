/*
 * Hands a request to the measurement service obtained from ServiceManager on a worker, then asks
 * ServiceManager to schedule further work; when no service is available it only logs an error.
 */
package app.analytics.internal;

import app.availability.common.Preconditions;

import obfuse.NPStringFog;

public final class ClientDispatchTask implements Runnable {
    public final ServiceManager service;
    public final RequestInfo request;
    public final boolean dispatched;
    public final ConditionalProperty filter;
    public final ConditionalProperty forwardFilter;

    public ClientDispatchTask(ServiceManager service, boolean ignored, RequestInfo request, boolean dispatched, ConditionalProperty filter, ConditionalProperty forwardFilter) {
        this.service = service;
        this.request = request;
        this.dispatched = dispatched;
        this.filter = filter;
        this.forwardFilter = forwardFilter;
    }

    @Override
    public final void run() {
        MeasurementService clientService = ServiceManager.getService(this.service);
        if (clientService == null) {
            this.service.appManager.getLogger().getErrorLogger().log(NPStringFog.decode(""));
        } else {
            Preconditions.checkNotNull(this.request);
            // A dispatched task passes null in place of filter; otherwise filter goes along with
            // the request.
            this.service.uploadBatches(clientService, this.dispatched ? null : this.filter, this.request);
            // Scheduling is triggered only after the upload call; the null-service path skips it.
            ServiceManager.triggerScheduling(this.service);
        }
    }
}
