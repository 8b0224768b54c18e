package app.ads.internal;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.availability.AvailabilityUtils;
import app.availability.client.ConfigStore;

/**
 * The client of the services app's ad media cache. A services app older than this client speaks the cache's older API;
 * a current one is asked for cached copies only, as the ad SDK downloads what the cache does not hold.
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
        return CacheService.asInterface(binder);
    }

    @Override
    public String getServiceDescriptor() {
        return CacheService.DESCRIPTOR;
    }

    @Override
    public String getStartServiceAction() {
        return ACTION;
    }

    @Override
    public CacheService getService() throws DeadObjectException {
        return (CacheService) super.getService();
    }

    public boolean isObsoleteApi() {
        return AvailabilityUtils.getServicesVersion(context) < AvailabilityUtils.CLIENT_VERSION;
    }

    public boolean prefersCachedFetch() {
        return !isObsoleteApi();
    }
}
