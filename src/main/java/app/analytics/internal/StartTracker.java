package app.analytics.internal;

import android.os.Bundle;

/**
 * The engagement time of the app in the foreground: from its start (or the last report) to now. A report logs the
 * engagement event with that time and starts counting again.
 */
public final class StartTracker {
    public static final String ENGAGEMENT_EVENT = "engagement";
    public final HandlerScheduler owner;
    public long startTime;
    public long lastTime;

    public StartTracker(HandlerScheduler owner) {
        this.owner = owner;
    }

    public final void start(long time) {
        this.owner.assertPrimaryThread();
        this.startTime = time;
        this.lastTime = time;
    }

    public final void stop(long time) {
        this.owner.assertPrimaryThread();
        record(false, false, time);
    }

    public final void clear() {
        this.startTime = 0L;
        this.lastTime = 0L;
    }

    /** The time since the last report, without reporting. */
    public final long getElapsed() {
        return this.lastTime == 0L ? 0L : Math.max(0L, this.owner.appManager.getClock().currentTimeMillis() - this.lastTime);
    }

    /** Logs the engagement since the last report when it is a second or more (or when forced); true when it did. */
    public final boolean record(boolean pending, boolean force, long time) {
        this.owner.assertPrimaryThread();
        if (this.lastTime == 0L) {
            return false;
        }
        long elapsed = time - this.lastTime;
        if (!force && elapsed < 1000L) {
            this.owner.appManager.getLogger().getVerboseLogger().log("Engagement under a second, not reported", elapsed);
            return false;
        }
        this.lastTime = time;
        if (!pending && !this.owner.appManager.isReady()) {
            return false;
        }
        Bundle params = new Bundle();
        params.putLong(EventBuilder.ENGAGEMENT_TIME, Math.max(0L, elapsed));
        this.owner.appManager.getLifecycleHelper().logEvent("auto", ENGAGEMENT_EVENT, params);
        return true;
    }
}
