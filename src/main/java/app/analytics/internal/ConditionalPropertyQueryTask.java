/*
 * Fetches conditional properties from the measurement service and publishes them through a shared
 * AtomicReference, using that reference's monitor to signal a waiting caller. The whole run holds
 * the reference's lock, and the finally block calls notify, so a caller that waits on the same
 * reference wakes once a result is set. Every path stores a list: the service's result, or an
 * empty list when the service is missing or the remote call fails.
 */
package app.analytics.internal;

import android.os.RemoteException;
import android.text.TextUtils;

import app.availability.common.Preconditions;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import obfuse.NPStringFog;

public final class ConditionalPropertyQueryTask implements Runnable {
    public final ServiceManager service;
    public final AtomicReference resultRef;
    public final String appId;
    public final String origin;
    public final RequestInfo request;

    public ConditionalPropertyQueryTask(ServiceManager service, AtomicReference resultRef, String appId,
                                        String origin, String inquirerId, RequestInfo request) {
        this.service = service;
        this.resultRef = resultRef;
        this.appId = origin;
        this.origin = inquirerId;
        this.request = request;
    }

    @Override
    public final void run() {
        // Holding this monitor is required for the notify in the finally block, which would
        // otherwise throw IllegalMonitorStateException.
        synchronized(this.resultRef) {
            try {
                MeasurementService clientService = ServiceManager.getService(this.service);
                if (clientService == null) {
                    this.service.appManager.getLogger().getErrorLogger().logThreeValues(
                            NPStringFog.decode(""), (Object)null, this.appId, this.origin);
                    this.resultRef.set(Collections.emptyList());
                    // Returning here still runs the finally block, so the waiter is notified on
                    // this path too.
                    return;
                }

                if (TextUtils.isEmpty((CharSequence)null)) {
                    Preconditions.checkNotNull(this.request);
                    this.resultRef.set(clientService.getConditionalPropertiesForRequest(this.appId, this.origin, this.request));
                } else {
                    this.resultRef.set(clientService.getConditionalPropertiesForApp((String)null, this.appId, this.origin));
                }

                ServiceManager.triggerScheduling(this.service);
            } catch (RemoteException e) {
                this.service.appManager.getLogger().getErrorLogger().logThreeValues(
                        NPStringFog.decode(""), (Object)null, this.appId, e);
                // A RemoteException from the service call is logged and turned into an empty
                // result instead of propagating.
                this.resultRef.set(Collections.emptyList());
            } finally {
                this.resultRef.notify();
            }

        }
    }
}
