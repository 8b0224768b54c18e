package app.remote.client;

import android.os.Handler;
import android.os.Looper;

/**
 * Tracks the one pending request of a kind: the answer with its id ends it, a newer request replaces it (the older
 * one is cancelled, 2002), and with no answer in time it ends with status 15 (timeout).
 */
public final class RequestTracker {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long timeoutMs;
    private long requestId = -1;
    private ResponseCallback callback;
    private final Runnable timeout = () -> complete(requestId, 15, null);

    public RequestTracker(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public void add(long requestId, ResponseCallback callback) {
        cancelAll(2002);
        synchronized (this) {
            this.requestId = requestId;
            this.callback = callback;
        }
        handler.postDelayed(timeout, timeoutMs);
    }

    public synchronized boolean contains(long requestId) {
        return this.requestId != -1 && this.requestId == requestId;
    }

    public synchronized boolean isActive() {
        return requestId != -1;
    }

    /** Ends the pending request if it has the id; says whether it did. */
    public boolean complete(long requestId, int statusCode, Object result) {
        ResponseCallback done;
        synchronized (this) {
            if (!contains(requestId)) {
                return false;
            }
            done = callback;
            this.requestId = -1;
            callback = null;
        }
        handler.removeCallbacks(timeout);
        if (done != null) {
            done.onResult(requestId, statusCode, result);
        }
        return true;
    }

    public void cancelAll(int statusCode) {
        long pending;
        synchronized (this) {
            pending = requestId;
        }
        complete(pending, statusCode, null);
    }
}
