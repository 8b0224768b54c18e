/*
 * Tracks outstanding BasePendingResult and TaskCompletionSource objects, each with a flag saying
 * whether a plain cancel should reach it. Both maps are synchronized and weak-keyed, so entries
 * vanish once their keys are garbage-collected. cancelAll and failAllWithMessage both go through
 * cancelPending.
 */
package app.api.internal;

import app.api.ApiException;
import app.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import obfuse.NPStringFog;

public final class PendingResultRegistry {
    public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections
            .synchronizedMap(new WeakHashMap<>());

    public final Map<TaskCompletionSource, Boolean> pendingListeners = Collections
            .synchronizedMap(new WeakHashMap<>());

    public static Map pendingResultsOf(PendingResultRegistry registry) {
        return registry.pendingResults;
    }

    public static Map pendingListenersOf(PendingResultRegistry registry) {
        return registry.pendingListeners;
    }

    /**
     * Stores the result with its flag and attaches a ResultRemovalListener built from this
     * registry and the result.
     */
    public final void addResult(BasePendingResult result, boolean cancelAlways) {
        pendingResults.put(result, cancelAlways);
        result.b(new ResultRemovalListener(this, result));
    }

    public final void addTask(TaskCompletionSource source, boolean cancelAlways) {
        pendingListeners.put(source, cancelAlways);
        source.getTask().addOnCompleteListener(new TaskRemovalListener(this, source));
    }

    /**
     * Builds a status with code 20. Its message gets extra text for reason 1 or 3, plus the given
     * message when that is non-null. The status is then applied to every entry regardless of
     * flags.
     */
    public final void failAllWithMessage(int reason, String message) {
        StringBuilder builder = new StringBuilder(NPStringFog.decode(""));
        if (reason == 1) {
            builder.append(NPStringFog.decode(""));
        } else if (reason == 3) {
            builder.append(NPStringFog.decode(""));
        }

        if (message != null) {
            builder.append(NPStringFog.decode(""));
            builder.append(message);
        }

        this.cancelPending(true, new Status(20, builder.toString()));
    }

    /**
     * Applies INTERRUPTED_STATUS only to entries that were added with cancelAlways true.
     */
    public final void cancelAll() {
        this.cancelPending(false, ApiManager.INTERRUPTED_STATUS);
    }

    public final boolean hasPending() {
        return !this.pendingResults.isEmpty() || !this.pendingListeners.isEmpty();
    }

    /**
     * Copies each map while holding its monitor, as iterating a synchronized map requires. It then
     * works on the copies, so changes made to the maps while statuses are delivered do not disturb
     * the loops. An entry is skipped only when internal is false and its flag is false.
     */
    public final void cancelPending(boolean internal, Status status) {
        Map<BasePendingResult<?>, Boolean> results;
        synchronized (pendingResults) {
            results = new HashMap<>(pendingResults);
        }

        Map<TaskCompletionSource, Boolean> tasks;
        synchronized (pendingListeners) {
            tasks = new HashMap<>(this.pendingListeners);
        }

        for (Map.Entry<BasePendingResult<?>, Boolean> entry : results.entrySet()) {
            if (!internal && !entry.getValue()) {
                continue;
            }

            entry.getKey().f(status);
        }

        for (Map.Entry<TaskCompletionSource, Boolean> entry : tasks.entrySet()) {
            if (!internal && !entry.getValue()) {
                continue;
            }

            // Tasks receive the status wrapped in an ApiException rather than the status itself.
            entry.getKey().trySetException(new ApiException(status));
        }

    }
}
