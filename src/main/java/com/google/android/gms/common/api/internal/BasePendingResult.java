package com.google.android.gms.common.api.internal;

import app.api.Result;
import app.api.internal.ResultListener;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A result that an API call delivers later: set once, cancelled, or failed with a status. */
public abstract class BasePendingResult<R extends Result> {
    private final Object lock = new Object();
    private final CountDownLatch latch = new CountDownLatch(1);
    private final List<StatusListener> statusListeners = new ArrayList<>();
    protected final WeakReference<GoogleApiClient> client;
    private ResultListener resultListener;
    private volatile R result;
    private boolean canceled;
    private boolean forcedFailure;

    protected BasePendingResult(GoogleApiClient client) {
        this.client = new WeakReference<>(client);
    }

    /** Heard once the result is set. */
    public interface StatusListener {
        void onComplete(Status status);
    }

    protected abstract R createFailedResult(Status status);

    public final boolean isReady() {
        return latch.getCount() == 0;
    }

    public final boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    /** Sets the result; ignored once the result is cancelled or failed by force. */
    public final void setResult(R value) {
        synchronized (lock) {
            if (forcedFailure || canceled) {
                return;
            }
            if (isReady()) {
                throw new IllegalStateException("Results have already been set");
            }
            deliver(value);
        }
    }

    private void deliver(R value) {
        result = value;
        latch.countDown();
        Status status = value.getStatus();
        for (StatusListener listener : statusListeners) {
            listener.onComplete(status);
        }
        statusListeners.clear();
        if (resultListener != null) {
            resultListener.onResultConsumed(this);
        }
    }

    public final R await(long time, TimeUnit unit) {
        try {
            if (!latch.await(time, unit)) {
                f(new Status(15));
            }
        } catch (InterruptedException e) {
            f(new Status(14));
        }
        return result;
    }

    /** Adds a status listener; told at once when the result is set. */
    public final void b(StatusListener listener) {
        synchronized (lock) {
            if (isReady()) {
                listener.onComplete(result.getStatus());
            } else {
                statusListeners.add(listener);
            }
        }
    }

    /** Cancels the result: it becomes a failure with status 16. */
    public void c() {
        synchronized (lock) {
            if (canceled || isReady()) {
                return;
            }
            canceled = true;
            deliver(createFailedResult(new Status(16)));
        }
    }

    /** Fails the result with the status unless it is already set. */
    public final void f(Status status) {
        synchronized (lock) {
            if (!isReady()) {
                deliver(createFailedResult(status));
                forcedFailure = true;
            }
        }
    }

    /** Cancels the result and says whether it is cancelled. */
    public final boolean o() {
        synchronized (lock) {
            c();
            return isCanceled();
        }
    }

    /** Sets the listener told when the result is delivered, or none. */
    public final void p(ResultListener listener) {
        synchronized (lock) {
            resultListener = listener;
        }
    }
}
