package app.analytics.internal;

import android.os.Bundle;

/**
 * The app's sessions (a new one starts when the app comes back after the session time-out), and the time of the last
 * engagement report that the screens count from.
 */
public final class TimeTracker {
    public static final String SESSION_START_EVENT = "session_begin";
    public final HandlerScheduler owner;
    public long lastTime;

    public TimeTracker(HandlerScheduler owner) {
        this.owner = owner;
    }

    /** At the app's return: starts a session when the last one ended more than the time-out ago (or when forced). */
    public final void schedule(long now, boolean force) {
        this.owner.assertPrimaryThread();
        AppPreferences prefs = this.owner.appManager.getPrefs();
        if (force || prefs.isRefreshDue(now)) {
            prefs.sessionCount.set(prefs.sessionCount.get() + 1L);
            Bundle params = new Bundle();
            params.putLong("session_number", prefs.sessionCount.get());
            this.owner.appManager.getLifecycleHelper().logEvent("auto", SESSION_START_EVENT, params);
        }
        extendSession(now, false);
    }

    public final void extendSession(long time, boolean force) {
        this.lastTime = time;
        this.owner.appManager.getPrefs().lastSessionTime.set(time);
    }

    /** The time since the last report, counting from now on. */
    public final long elapsed() {
        long now = this.owner.appManager.getClock().currentTimeMillis();
        long elapsed = this.lastTime == 0L ? 0L : Math.max(0L, now - this.lastTime);
        this.lastTime = now;
        return elapsed;
    }

    /** Reports the engagement when it is due; true when it did. */
    public final boolean sendIfDue(boolean pending, boolean force, long time) {
        boolean sent = this.owner.startTracker.record(pending, force, time);
        if (sent) {
            this.lastTime = time;
        }
        return sent;
    }

    public final void reset() {
        this.lastTime = 0L;
    }

    public final void restart() {
        reset();
    }
}
