package app.ads.internal;

import android.os.Bundle;
import android.os.DeadObjectException;

import app.availability.client.ConfigStore;

/** The media cache client's connection: once bound, the binder holds the cache service; waiting callers wake. */
public final class ClientCallbacks implements ConfigStore.ConnectionCallbacks {
    public final ServiceBinder binder;

    public ClientCallbacks(ServiceBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        synchronized (ServiceBinder.getLock(binder)) {
            try {
                ServiceClient connection = ServiceBinder.getConnection(binder);
                if (connection != null) {
                    ServiceBinder.setService(binder, connection.getService());
                }
            } catch (DeadObjectException e) {
                LogUtil.logErrorWithThrowable("The media cache service died", e);
                ServiceBinder.disconnectAndClear(binder);
            }
            ServiceBinder.getLock(binder).notifyAll();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        synchronized (ServiceBinder.getLock(binder)) {
            ServiceBinder.setService(binder, null);
            ServiceBinder.getLock(binder).notifyAll();
        }
    }
}
