package lib.mobile.platform.services.shared.impl;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.Callable;

import app.ads.internal.ConvertedResponse;
import app.ads.internal.ExecutorHolder;

/** A pool of objects that are slow to make: made in the background, taken, and given back for the next user. */
public final class ObjectPool<T> {
    private final Callable<T> factory;
    private final Deque<ConvertedResponse<T>> ready = new ArrayDeque<>();

    public ObjectPool(Callable<T> factory) {
        this.factory = factory;
    }

    public synchronized ConvertedResponse<T> acquire() {
        ConvertedResponse<T> next = ready.poll();
        return next != null ? next : ExecutorHolder.executor.submit(factory);
    }

    /** Gives an object back once its future is done. */
    public void release(ListenableFuture<T> object) {
        object.addListener(() -> {
            synchronized (this) {
                ready.add(ConvertedResponse.from(object));
            }
        }, ExecutorHolder.executor);
    }

    public synchronized void preload(int count) {
        while (ready.size() < count) {
            ready.add(ExecutorHolder.executor.submit(factory));
        }
    }
}
