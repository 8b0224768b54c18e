package app.analytics.internal;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Reads user properties of an origin and name prefix from the bound service, for a caller that waits. */
public final class FetchUserAttributesTask implements Runnable {
    public final ServiceManager service;
    public final AtomicReference<List<UserAttributeParcel>> result;
    public final String appId;
    public final String origin;
    public final String name;
    public final RequestInfo request;
    public final boolean includeInternal;

    public FetchUserAttributesTask(ServiceManager service, AtomicReference<List<UserAttributeParcel>> result, String appId, String origin,
            String name, RequestInfo request, boolean includeInternal) {
        this.service = service;
        this.result = result;
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.request = request;
        this.includeInternal = includeInternal;
    }

    @Override
    public final void run() {
        synchronized (this.result) {
            try {
                MeasurementService client = ServiceManager.getService(this.service);
                if (client == null) {
                    this.service.manager.getLogger().error().log("User properties not read: no service", this.origin);
                    this.result.set(Collections.<UserAttributeParcel>emptyList());
                    return;
                }
                if (TextUtils.isEmpty(this.appId)) {
                    this.result.set(client.getUserPropertiesByName(this.origin, this.name, this.includeInternal, this.request));
                } else {
                    this.result.set(client.getUserPropertiesForOrigin(this.appId, this.origin, this.name, this.includeInternal));
                }
                ServiceManager.triggerScheduling(this.service);
            } catch (RemoteException e) {
                this.service.manager.getLogger().error().log("User properties not read", this.origin, e);
                this.result.set(Collections.<UserAttributeParcel>emptyList());
            } finally {
                this.result.notify();
            }
        }
    }
}
