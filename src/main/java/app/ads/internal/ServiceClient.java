package app.ads.internal;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.availability.AvailabilityUtils;
import app.availability.client.ConfigStore;

/**
 * The client of the services app's ad media cache. A services app of at least this client's version answers the cache's
 * second API (held copies only, and their sizes); an older one only the first.
 */
public final class ServiceClient extends ads.webview.ServiceClient {
    /** The action that the services app's cache service answers to. */
    public static final String ACTION = "app.ads.internal.CACHE_SERVICE";

    public ServiceClient(Context context, Looper looper, ConfigStore.ConnectionCallbacks callbacks,
                         ConfigStore.ConnectionFailedListener failedListener) {
        super(context, looper, 123, callbacks, failedListener, null);
    }

    @Override
    public IInterface createServiceInterface(IBinder binder) {
        return ServiceInterfaceRemote.asInterface(binder);
    }

    @Override
    public String getServiceDescriptor() {
        return ServiceInterfaceRemote.DESCRIPTOR;
    }

    @Override
    public String getStartServiceAction() {
        return ACTION;
    }

    @Override
    public ServiceInterfaceRemote getService() throws DeadObjectException {
        return (ServiceInterfaceRemote) super.getService();
    }

    /** Whether the cache answers its second API. */
    public boolean isObsoleteApi() {
        return AvailabilityUtils.getServicesVersion(context) >= AvailabilityUtils.CLIENT_VERSION;
    }

    public boolean prefersCachedFetch() {
        return isObsoleteApi();
    }
}
