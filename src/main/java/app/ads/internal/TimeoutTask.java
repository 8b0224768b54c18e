package app.ads.internal;

import java.util.concurrent.TimeoutException;

/** Fires when a {@link ScheduledTimeoutFuture}'s time is up, or when its input completes first. */
public final class TimeoutTask<V> implements Runnable {
    private ScheduledTimeoutFuture<V> future;

    public TimeoutTask(ScheduledTimeoutFuture<V> future) {
        this.future = future;
    }

    @Override
    public void run() {
        ScheduledTimeoutFuture<V> timeout = future;
        if (timeout == null) {
            return;
        }
        ConvertedResponse<V> input = ScheduledTimeoutFuture.getInputFuture(timeout);
        if (input == null) {
            return;
        }
        future = null;
        if (input.isDone()) {
            timeout.setSourceFuture(input);
            return;
        }
        try {
            ScheduledTimeoutFuture.clearTimeoutFuture(timeout, null);
            timeout.setException(new TimeoutException("timed out: " + input));
        } finally {
            input.cancel(true);
        }
    }
}
