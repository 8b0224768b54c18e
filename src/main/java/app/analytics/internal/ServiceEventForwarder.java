/*
 * Adapts the EventListener callback to a remote event handler, passing each event's origin, name,
 * parameters and timestamp straight through.
 */
package app.analytics.internal;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import app.config.flags.EventHandlerProxy;

import obfuse.NPStringFog;

public final class ServiceEventForwarder implements EventListener {
    public final EventHandlerProxy remoteService;
    public final AppMeasurementDynamiteService service;

    public ServiceEventForwarder(AppMeasurementDynamiteService service, EventHandlerProxy remote) {
        this.service = service;
        this.remoteService = remote;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        try {
            this.remoteService.handleEvent(origin, name, params, timestamp);
        } catch (RemoteException e) {
            // A RemoteException is logged as a warning and swallowed, so the caller of onEvent
            // never sees the remote failure.
            this.service.a.getLogger().getWarnLogger().logValue(NPStringFog.decode(""), e);
        }

    }
}
