package app.ads.internal;

/** Hands the banner's ad events on to the correlation callback that the app set. */
public final class ListenerRelay {
    private LoadDelegate delegate;

    public synchronized void setDelegate(LoadDelegate delegate) {
        this.delegate = delegate;
    }
}
