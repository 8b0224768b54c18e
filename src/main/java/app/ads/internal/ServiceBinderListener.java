package app.ads.internal;

/** Binds the media cache client while the app is in front and unbinds it when the app goes to the back. */
public final class ServiceBinderListener implements ConnectionListener {
    public final ServiceBinder binder;

    public ServiceBinderListener(ServiceBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onConnectionChanged(boolean isConnected) {
        if (isConnected) {
            ServiceBinder.reconnect(binder);
        } else {
            ServiceBinder.disconnectAndClear(binder);
        }
    }
}
