package app.analytics.internal;

/** When the app goes to the background, reports its engagement a moment later unless it comes back first. */
public final class StopTracker {
    public static final long DELAY = 2000L;
    public final HandlerScheduler owner;
    public Runnable pending;

    public StopTracker(HandlerScheduler owner) {
        this.owner = owner;
    }

    public final void schedule(long time) {
        cancel();
        final Runnable report = () -> this.owner.appManager.getExecutor().execute(() -> this.owner.startTracker.record(false, false, time));
        this.pending = report;
        HandlerScheduler.getHandler(this.owner).postDelayed(report, DELAY);
    }

    public final void cancel() {
        if (this.pending != null) {
            HandlerScheduler.getHandler(this.owner).removeCallbacks(this.pending);
            this.pending = null;
        }
    }
}
