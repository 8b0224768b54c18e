package app.analytics.internal;

import java.util.concurrent.atomic.AtomicReference;

/** A read on the worker for a caller that waits: the value goes into the reference, and the caller is woken. */
public abstract class WaitTask<T> implements Runnable {
    public final AtomicReference<T> result;

    public WaitTask(AtomicReference<T> result) {
        this.result = result;
    }

    public abstract T compute();

    @Override
    public final void run() {
        synchronized (this.result) {
            try {
                this.result.set(compute());
            } finally {
                this.result.notify();
            }
        }
    }
}
