/*
 * Reacts to the app starting and stopping by driving three trackers, with a handler bound to the
 * main looper. handleStart and handleStop both make sure the handler exists first. They then
 * start, stop or cancel the start and stop trackers according to the hapticFeedbackEnabled setting
 * and whether config is enabled, and record in the appOpened preference whether a stop is pending.
 * tracker and timer are aliases of timeTracker, so all three names share one instance.
 */
package app.analytics.internal;

import android.os.Handler;
import android.os.Looper;

import app.ads.internal.LooperHandler;

import obfuse.NPStringFog;

public final class HandlerScheduler extends AnalyticsComponent {
    public final TimeTracker timeTracker = new TimeTracker(this);
    public final StartTracker startTracker = new StartTracker(this);
    public final StopTracker stopTracker = new StopTracker(this);
    public final TimeTracker tracker = timeTracker;
    public final TimeTracker timer = timeTracker;
    public Handler handler;

    public HandlerScheduler(AppMeasurementManager appManager) {
        super(appManager);
    }

    public static void handleStart(HandlerScheduler scheduler, long time) {
        scheduler.ensureInitialized();
        scheduler.createHandler();
        scheduler.appManager.getLogger().getVerboseLogger().logValue(NPStringFog.decode(""), time);
        // With the setting off, the stop tracker is cancelled first and the start tracker runs
        // only when config is enabled; with it on, a true appOpened flag also starts it, and
        // cancelling comes after.
        if (!scheduler.appManager.getConfig().getBoolean(null, SettingsRegistry.hapticFeedbackEnabled)) {
            scheduler.stopTracker.cancel();
            if (scheduler.appManager.getConfig().isEnabled()) {
                scheduler.startTracker.start(time);
            }
        } else {
            if (scheduler.appManager.getConfig().isEnabled() || scheduler.appManager.getPrefs().appOpened.get()) {
                scheduler.startTracker.start(time);
            }

            scheduler.stopTracker.cancel();
        }

        TimeTracker tracker = scheduler.timeTracker;
        tracker.owner.ensureInitialized();
        if (tracker.owner.appManager.isAnalyticsEnabled()) {
            if (!tracker.owner.appManager.getConfig().getBoolean(null, SettingsRegistry.hapticFeedbackEnabled)) {
                // Clearing appOpened here pairs with handleStop setting it to true, so with the
                // setting off the flag marks a stop not yet followed by a start.
                tracker.owner.appManager.getPrefs().appOpened.set(false);
            }

            // This schedule uses the clock's current time, not the time passed in.
            tracker.schedule(tracker.owner.appManager.getClock().currentTimeMillis(), false);
        }
    }

    public static void handleStop(HandlerScheduler scheduler, long time) {
        scheduler.ensureInitialized();
        scheduler.createHandler();
        scheduler.appManager.getLogger().getVerboseLogger().logValue(NPStringFog.decode(""), time);
        scheduler.stopTracker.schedule(time);
        // The start tracker is stopped only when config is enabled.
        if (scheduler.appManager.getConfig().isEnabled()) {
            scheduler.startTracker.stop(time);
        }

        TimeTracker tracker = scheduler.timeTracker;
        if (!tracker.owner.appManager.getConfig().getBoolean(null, SettingsRegistry.hapticFeedbackEnabled)) {
            tracker.owner.appManager.getPrefs().appOpened.set(true);
        }
    }

    public static void ensureHandler(HandlerScheduler scheduler) {
        scheduler.createHandler();
    }

    public static Handler getHandler(HandlerScheduler scheduler) {
        return scheduler.handler;
    }

    @Override
    public final boolean isSchedulerEnabled() {
        return false;
    }

    public final void createHandler() {
        this.ensureInitialized();
        // The handler is created lazily once, and later calls keep the first instance.
        if (this.handler == null) {
            this.handler = new LooperHandler(Looper.getMainLooper());
        }
    }
}
