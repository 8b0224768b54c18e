package app.analytics.internal;

import android.os.Bundle;
import android.os.RemoteException;

import app.config.flags.ResultCallback;

import java.util.ArrayList;

/** Reads the conditional user properties of an origin and name prefix from the bound service, for a wrapper's callback. */
public final class QueryUserPropertiesTask implements Runnable {
    public final ServiceManager service;
    public final String origin;
    public final String name;
    public final RequestInfo request;
    public final ResultCallback callback;

    public QueryUserPropertiesTask(ServiceManager service, String origin, String name, RequestInfo request, ResultCallback callback) {
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ArrayList<Bundle> list = new ArrayList<>();
        try {
            MeasurementService client = ServiceManager.getService(this.service);
            if (client == null) {
                this.service.manager.getLogger().error().log("Conditional properties not read: no service", this.origin);
                return;
            }
            list = EventBuilder.toBundleList(client.getConditionalPropertiesForRequest(this.origin, this.name, this.request));
            ServiceManager.triggerScheduling(this.service);
        } catch (RemoteException e) {
            this.service.manager.getLogger().error().log("Conditional properties not read", this.origin, e);
        } finally {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(EventBuilder.RESULT_KEY, list);
            this.service.manager.getUtils().deliverBundle(this.callback, bundle);
        }
    }
}
