/*
 * Fetches user properties by origin and name from the bound measurement service and converts them
 * into a Bundle for the callback. The finally block runs on every path, including the early return
 * when no service is bound and a RemoteException, so the callback always gets a bundle.
 * Rescheduling is triggered only after a successful fetch.
 */
package app.analytics.internal;

import android.os.Bundle;
import android.os.RemoteException;

import d.i.b.e.g.q.o_2;
import app.config.flags.ResultCallback;

import java.util.List;

import obfuse.NPStringFog;

public final class UserPropertiesFetchTask implements Runnable {
    public final ServiceManager service;
    public final boolean includeAll;
    public final String origin;
    public final String name;
    public final RequestInfo appInfo;
    public final ResultCallback callback;

    public UserPropertiesFetchTask(ServiceManager serviceManager, String origin, String name, RequestInfo requestInfo, boolean includeAll, ResultCallback callback) {
        this.service = serviceManager;
        this.origin = origin;
        this.name = name;
        this.appInfo = requestInfo;
        this.includeAll = includeAll;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Default result, delivered as is when the service is missing or the call fails.
        Bundle bundle = new Bundle();
        try {
            MeasurementService service = ServiceManager.getService(this.service);
            if (service == null) {
                this.service.manager.getLogger().error().log(NPStringFog.decode(""), this.origin, this.name);
                return;
            }
            o_2.k(this.appInfo);
            List<UserAttributeParcel> userPropertiesByName = service.getUserPropertiesByName(this.origin, this.name, this.includeAll, this.appInfo);
            // Filled separately so a failure in the middle never delivers a partly built bundle.
            Bundle result = new Bundle();
            if (userPropertiesByName != null) {
                for (UserAttributeParcel userAttributeParcel : userPropertiesByName) {
                    // Type order is string, then long, then double; a property with all three null
                    // is left out, and a later property with the same name overwrites an earlier
                    // one.
                    if (userAttributeParcel.stringValue != null) {
                        result.putString(userAttributeParcel.name, userAttributeParcel.stringValue);
                    } else if (userAttributeParcel.longValue != null) {
                        result.putLong(userAttributeParcel.name, userAttributeParcel.longValue);
                    } else if (userAttributeParcel.doubleValue != null) {
                        result.putDouble(userAttributeParcel.name, userAttributeParcel.doubleValue);
                    }
                }
            }
            // The result is published only after the loop completes.
            bundle = result;
            ServiceManager.triggerScheduling(this.service);
        } catch (RemoteException e) {
            this.service.manager.getLogger().error().log(NPStringFog.decode(""), this.origin, e);
        } finally {
            // The callback always receives a bundle, empty if nothing was fetched.
            this.service.manager.getUtils().deliverBundle(this.callback, bundle);
        }
    }
}
