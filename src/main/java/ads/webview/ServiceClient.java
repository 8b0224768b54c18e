package ads.webview;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.availability.AvailabilityUtils;
import app.availability.ConnectionResult;
import app.availability.client.ConfigStore;

/**
 * The base of a client of one of the services app's services: it checks that the services app is there in the version it
 * needs, binds to the service by its action, and tells its callbacks, on its looper, that it connected, was suspended
 * or failed.
 */
public abstract class ServiceClient implements ServiceConnection {
    public final Context context;
    public final Handler handler;
    public final int serviceId;
    public final ConfigStore.ConnectionCallbacks callbacks;
    public final ConfigStore.ConnectionFailedListener failedListener;
    public IInterface service;
    public boolean connecting;

    public ServiceClient(Context context, Looper looper, int serviceId, ConfigStore.ConnectionCallbacks callbacks,
                         ConfigStore.ConnectionFailedListener failedListener, Object settings) {
        this.context = context;
        this.handler = new Handler(looper);
        this.serviceId = serviceId;
        this.callbacks = callbacks;
        this.failedListener = failedListener;
    }

    public abstract IInterface createServiceInterface(IBinder binder);

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public int getMinApkVersion() {
        return AvailabilityUtils.CLIENT_VERSION;
    }

    public final void checkAvailabilityAndConnect() {
        int availability = AvailabilityUtils.checkAvailability(context, getMinApkVersion());
        if (availability != 0) {
            fail(availability);
            return;
        }
        synchronized (this) {
            connecting = true;
        }
        Intent intent = new Intent(getStartServiceAction()).setPackage(AvailabilityUtils.SERVICES_PACKAGE);
        if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
            synchronized (this) {
                connecting = false;
            }
            fail(1);
        }
    }

    private void fail(int errorCode) {
        handler.post(() -> failedListener.onConnectionFailed(new ConnectionResult(errorCode, null)));
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        synchronized (this) {
            if (!connecting) {
                return;
            }
            connecting = false;
            service = createServiceInterface(binder);
        }
        handler.post(() -> callbacks.onConnected(null));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (this) {
            service = null;
            connecting = true;
        }
        handler.post(() -> callbacks.onConnectionSuspended(1));
    }

    public final synchronized boolean isConnected() {
        return service != null;
    }

    public final synchronized boolean isConnecting() {
        return connecting;
    }

    public final void disconnect() {
        synchronized (this) {
            if (service == null && !connecting) {
                return;
            }
            service = null;
            connecting = false;
        }
        context.unbindService(this);
    }

    /** The bound service; a client that is not connected has none to call. */
    public synchronized IInterface getService() throws DeadObjectException {
        if (service == null) {
            throw new DeadObjectException();
        }
        return service;
    }
}
