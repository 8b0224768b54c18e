package app.api.internal;

import com.google.android.gms.common.api.internal.BasePendingResult;

/** Drops a delivered result from the tracker. */
public final class ResultListener {
    public final PendingResultTracker tracker;

    public ResultListener(PendingResultTracker tracker) {
        this.tracker = tracker;
    }

    public void onResultConsumed(BasePendingResult<?> result) {
        tracker.pendingResults.remove(result);
    }
}
