package app.ads.internal;

import java.util.concurrent.Executor;

/** A listener and the executor that it hears its events on. */
public final class ListenerRegistration<T> {
    public final T listener;
    public final Executor executor;

    public ListenerRegistration(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
