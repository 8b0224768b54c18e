package app.analytics.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The library's automatic tracking of the app's activities: their screens (restored, shown, paused, saved, gone) and
 * the engagement time while one of them is in the foreground.
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final EventManager events;

    public ActivityCallbacks(EventManager events, Object unused) {
        this.events = events;
    }

    final AppMeasurementManager manager() {
        return this.events.manager;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedState) {
        try {
            manager().getEventSink().restoreScreenState(activity, savedState);
        } catch (RuntimeException e) {
            manager().getLogger().getErrorLogger().log("An activity's creation could not be tracked", e);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        manager().getEventSink().onActivityResumed(activity);
        final HandlerScheduler scheduler = manager().getPermissionHelper();
        final long time = manager().getClock().currentTimeMillis();
        manager().getExecutor().execute(() -> HandlerScheduler.handleStart(scheduler, time));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        manager().getEventSink().onActivityPaused(activity);
        final HandlerScheduler scheduler = manager().getPermissionHelper();
        final long time = manager().getClock().currentTimeMillis();
        manager().getExecutor().execute(() -> HandlerScheduler.handleStop(scheduler, time));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        manager().getEventSink().saveScreenState(activity, outState);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        manager().getEventSink().removeActivityScreen(activity);
    }
}
