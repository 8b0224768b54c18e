package app.api.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/** Drops a completed result from the registry. */
public final class ResultRemovalListener implements BasePendingResult.StatusListener {
    public final PendingResultRegistry registry;
    public final BasePendingResult<?> result;

    public ResultRemovalListener(PendingResultRegistry registry, BasePendingResult<?> result) {
        this.registry = registry;
        this.result = result;
    }

    @Override
    public void onComplete(Status status) {
        PendingResultRegistry.pendingResultsOf(registry).remove(result);
    }
}
