/*
 * A future that mirrors an input future while a TimeoutTask waits on a scheduled executor. create
 * schedules the task after the delay and also attaches it as a listener on the input. The task
 * therefore runs at the deadline and again when the input completes. Once this future is done,
 * afterDone hands off to the input, cancels the pending timer and clears both fields. The static
 * accessors read and clear those fields for code that holds only the future.
 */
package app.ads.internal;

import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import obfuse.NPStringFog;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ScheduledTimeoutFuture<V> extends AbstractPendingFuture<V> {
    /**
     * Cleared to null in afterDone, so null here means this future has finished.
     */
    @NullableDecl
    public ConvertedResponse<V> inputFuture;
    /**
     * Set by create right after construction, and null again after completion or
     * clearTimeoutFuture.
     */
    @NullableDecl
    public ScheduledFuture<?> timeoutFuture;

    public ScheduledTimeoutFuture(ConvertedResponse<V> convertedResponse) {
        Objects.requireNonNull(convertedResponse);
        this.inputFuture = convertedResponse;
    }

    /**
     * Wraps the input and schedules a task that fires after the given delay.
     */
    public static <V> ConvertedResponse<V> create(ConvertedResponse<V> input, long delay, TimeUnit unit, ScheduledExecutorService service) {
        ScheduledTimeoutFuture<V> future = new ScheduledTimeoutFuture<>(input);
        // The task is built around the wrapper future, not the input.
        TimeoutTask<V> task = new TimeoutTask<>(future);
        // The scheduled handle is stored before the listener is attached, so a listener run on the
        // direct executor finds it set.
        future.timeoutFuture = service.schedule(task, delay, unit);
        input.addListener(task, DirectExecutor.INSTANCE);
        return future;
    }

    public static ConvertedResponse getInputFuture(ScheduledTimeoutFuture future) {
        return future.inputFuture;
    }

    public static ScheduledFuture getTimeoutFuture(ScheduledTimeoutFuture future) {
        return future.timeoutFuture;
    }

    public static ScheduledFuture clearTimeoutFuture(ScheduledTimeoutFuture future, ScheduledFuture scheduledFuture) {
        // Clears the field and returns null, whatever handle is passed in.
        future.timeoutFuture = null;
        return null;
    }

    @Override
    public final String pendingToString() {
        // Returns null once afterDone has cleared the input. The values 14 and 43 only pre-size
        // the builders for the fixed text.
        ConvertedResponse<V> convertedResponse = this.inputFuture;
        ScheduledFuture<?> scheduledFuture = this.timeoutFuture;
        if (convertedResponse != null) {
            String obj = String.valueOf(convertedResponse);
            int length = obj.length();
            String decode = NPStringFog.decode("");
            StringBuilder sb = new StringBuilder(length + 14);
            sb.append(decode);
            sb.append(obj);
            sb.append(NPStringFog.decode(""));
            String obj2 = sb.toString();
            if (scheduledFuture != null) {
                long delay = scheduledFuture.getDelay(TimeUnit.MILLISECONDS);
                // The remaining delay is appended only while it is positive. For example, a 5000
                // ms timer started 1200 ms ago reports 3800 and is included, while a timer that
                // has fired is omitted.
                if (delay > 0) {
                    String valueOf = String.valueOf(obj2);
                    int length2 = valueOf.length();
                    StringBuilder sb2 = new StringBuilder(length2 + 43);
                    sb2.append(valueOf);
                    sb2.append(NPStringFog.decode(""));
                    sb2.append(delay);
                    sb2.append(NPStringFog.decode(""));
                    return sb2.toString();
                }
                return obj2;
            }
            return obj2;
        }
        return null;
    }

    @Override
    public final void afterDone() {
        // The input is handed to propagateCancellation before the timer is cancelled with false,
        // so a task already running is not interrupted. Nulling both fields drops the references,
        // and pendingToString returns null afterwards.
        propagateCancellation(this.inputFuture);
        Future<?> future = this.timeoutFuture;
        if (future != null) {
            future.cancel(false);
        }
        this.inputFuture = null;
        this.timeoutFuture = null;
    }
}
