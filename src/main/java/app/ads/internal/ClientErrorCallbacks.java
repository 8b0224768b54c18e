package app.ads.internal;

import app.availability.ConnectionResult;
import app.availability.client.ConfigStore;

/** The media cache client could not bind: the binder drops it, so that a later call binds anew. */
public final class ClientErrorCallbacks implements ConfigStore.ConnectionFailedListener {
    public final ServiceBinder binder;

    public ClientErrorCallbacks(ServiceBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        synchronized (ServiceBinder.getLock(binder)) {
            ServiceBinder.clearConnection(binder, null);
            ServiceBinder.setService(binder, null);
            ServiceBinder.getLock(binder).notifyAll();
        }
    }
}
