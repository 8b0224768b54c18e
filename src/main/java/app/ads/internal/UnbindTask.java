package app.ads.internal;

/** Unbinds the media cache client after the delay that the binder scheduled. */
public final class UnbindTask implements Runnable {
    public final ServiceBinder binder;

    public UnbindTask(ServiceBinder binder) {
        this.binder = binder;
    }

    @Override
    public void run() {
        ServiceBinder.disconnectAndClear(binder);
    }
}
