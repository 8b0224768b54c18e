/*
 * Tracks which screen the app is showing and turns screen changes into screen-view events. Resume,
 * pause, state save and restore, and the explicit setters update currentScreen, previousScreen and
 * the per-activity map on the calling thread. Each then posts a task to the manager's executor
 * with the new screen, the prior screen and a wall-clock time, which later reach sendScreenView or
 * flushSessionTime through the static methods. Fields under lock are shared between those callers,
 * and the isEnabled, hapticFeedbackEnabled and retryOnFailureEnabled settings choose between
 * branches.
 */
package app.analytics.internal;

import android.app.Activity;
import android.os.Bundle;

import app.availability.common.Preconditions;
import app.config.flags.ConfigSync;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import obfuse.NPStringFog;

public final class ScreenManager extends AnalyticsComponent {
    /**
     * Monitor for resumed, currentActivity and screenUpdatePending changes; setScreenOverride
     * synchronizes on the instance instead, so screenName and screenOverride are not covered by
     * it.
     */
    public final Object lock = new Object();
    /**
     * Activity to ScreenInfo, filled lazily by getActivityScreen, overwritten by
     * restoreScreenState and setCurrentScreenByName, and emptied per activity only by
     * removeActivityScreen.
     */
    public final Map<Activity, ScreenInfo> activityScreens = new ConcurrentHashMap<>();
    public String screenName;
    public ScreenInfo screenOverride;
    /**
     * Activity seen in the last resume; handleScreenBundle derives a class name from it when the
     * bundle has none.
     */
    public Activity currentActivity;
    /**
     * Set true on resume and false on pause, only when hapticFeedbackEnabled is on;
     * handleScreenBundle refuses to log while it is false.
     */
    public boolean resumed;
    /**
     * Last automatic screen passed to sendScreenView while hapticFeedbackEnabled is on;
     * getActiveScreen falls back to it.
     */
    public ScreenInfo lastAutoScreen;
    /**
     * Screen built by handleScreenBundle; getActivityScreen prefers it over the map entry when
     * hapticFeedbackEnabled is on.
     */
    public volatile ScreenInfo loadedScreen;
    /**
     * Screen that was current before the latest change; used as the prior screen whenever
     * currentScreen is null, as it is after a pause.
     */
    public ScreenInfo previousScreen;
    public volatile ScreenInfo currentScreen;
    /**
     * Last screen given to sendScreenView, set even when no event was emitted for it.
     */
    public ScreenInfo lastLoggedScreen;
    /**
     * Raised on pause and cleared on resume of a different activity; while raised, the next
     * handleScreenBundle call drops a bundle that repeats currentScreen.
     */
    public volatile boolean screenUpdatePending;

    public ScreenManager(final AppMeasurementManager manager) {
        super(manager);
    }

    // Static entry points used by the tasks posted to the executor.
    public static void sendManualScreenView(final ScreenManager screenManager, final Bundle bundle, final ScreenInfo eventListener, final ScreenInfo eventListener2, final long n) {
        // Two keys are stripped from the caller's bundle in place before buildEvent; passing true
        // makes sendScreenView flush lastLoggedScreen's session time first.
        bundle.remove(NPStringFog.decode(""));
        bundle.remove(NPStringFog.decode(""));
        screenManager.sendScreenView(eventListener, eventListener2, n, true, screenManager.manager.getUtils().buildEvent(null, NPStringFog.decode(""), bundle, null, true));
    }

    public static void dispatchScreenView(final ScreenManager screenManager, final ScreenInfo eventListener, final ScreenInfo eventListener2, final long n, final boolean b, final Bundle bundle) {
        // Passes no extra bundle, so the event carries only screen fields and any elapsed time.
        screenManager.sendScreenView(eventListener, eventListener2, n, b, null);
    }

    public static ScreenInfo getLastAutoScreen(final ScreenManager screenManager) {
        return screenManager.lastAutoScreen;
    }

    public static void flushSessionTimeFor(final ScreenManager screenManager, final ScreenInfo eventListener, final boolean b, final long n) {
        screenManager.flushSessionTime(eventListener, false, n);
    }

    public static ScreenInfo clearLastAutoScreen(final ScreenManager screenManager, final ScreenInfo eventListener) {
        screenManager.lastAutoScreen = null;
        return null;
    }

    /**
     * Writes a screen's name, class name and timestamp under three keys; with b false an existing
     * class key keeps the bundle's values, and a null screen clears all three keys only when b is
     * true. Example: screen with null name, class "Main", timestamp 5 and b true removes the name
     * key, puts "Main" and puts 5.
     */
    public static void putScreenParams(final ScreenInfo eventListener, final Bundle bundle, final boolean b) {
        final String timestampKey = NPStringFog.decode("");
        final String classKey = NPStringFog.decode("");
        if (eventListener != null && (!bundle.containsKey(classKey) || b)) {
            if (eventListener.name != null) {
                bundle.putString("", eventListener.name);
            } else {
                bundle.remove("");
            }
            if (eventListener.className != null) {
                bundle.putString(classKey, eventListener.className);
            } else {
                bundle.remove(classKey);
            }
            bundle.putLong(timestampKey, eventListener.timestamp);
        }
        else if (eventListener == null && b) {
            bundle.remove("");
            bundle.remove(classKey);
            bundle.remove(timestampKey);
        }
    }

    /**
     * Stores the activity's timestamp, name and class name in a nested bundle; nothing is written
     * when disabled, when the bundle is null or when the activity has no entry. automatic and
     * duration are not saved.
     */
    public final void saveScreenState(final Activity activity, final Bundle bundle) {
        if (!this.manager.getConfig().isEnabled()) {
            return;
        }
        if (bundle == null) {
            return;
        }
        final ScreenInfo eventListener = this.activityScreens.get(activity);
        if (eventListener == null) {
            return;
        }
        final Bundle bundle2 = new Bundle();
        bundle2.putLong(NPStringFog.decode(""), eventListener.timestamp);
        bundle2.putString(NPStringFog.decode(""), eventListener.name);
        bundle2.putString(NPStringFog.decode(""), eventListener.className);
        bundle.putBundle(NPStringFog.decode(""), bundle2);
    }

    /**
     * currentActivity is cleared even when disabled, so handleScreenBundle stops naming screens
     * after this activity; the map entry is dropped only when enabled.
     */
    public final void removeActivityScreen(final Activity activity) {
        synchronized (this.lock) {
            if (activity == this.currentActivity) {
                this.currentActivity = null;
            }
        }
        if (!this.manager.getConfig().isEnabled()) {
            return;
        }
        this.activityScreens.remove(activity);
    }

    @Override
    public final boolean isEnabledForScreens() {
        return false;
    }

    /**
     * Prior screen is currentScreen, else previousScreen. Fields change on the caller thread
     * before the posted task runs, so getCurrentScreen sees the new screen at once.
     */
    public final void setCurrentScreen(final Activity activity, final ScreenInfo eventListener2, final boolean b) {
        final ScreenInfo currentScreen = this.currentScreen;
        ScreenInfo eventListener = currentScreen;
        if (currentScreen == null) {
            eventListener = this.previousScreen;
        }
        ScreenInfo eventListener3;
        // Without a class name, a copy is made with a class derived from the activity, or null
        // when activity is null, keeping name, timestamp, automatic and duration.
        if (eventListener2.className == null) {
            eventListener3 = new ScreenInfo(eventListener2.name, (activity != null) ? generateScreenName(activity.getClass(), NPStringFog.decode("")) : null, eventListener2.timestamp, eventListener2.automatic, eventListener2.duration);
        }
        else {
            eventListener3 = eventListener2;
        }
        // previousScreen takes currentScreen itself, which may be null, while the task gets the
        // fallback prior.
        this.previousScreen = this.currentScreen;
        this.currentScreen = eventListener3;
        final long currentTimeMillis = this.manager.getClock().currentTimeMillis();
        this.manager.getExecutor().execute(new SetScreenTask(this, eventListener3, eventListener, currentTimeMillis, b));
    }

    /**
     * An event is emitted only when the prior screen is null or differs in timestamp, class name
     * or name. Example: prior and new both named "A", class "X", timestamp 10 emit nothing, yet
     * lastLoggedScreen and the listener are still updated.
     */
    public final void sendScreenView(final ScreenInfo eventListener, final ScreenInfo eventListener2, final long n, final boolean b, Bundle bundle) {
        this.resetTimer();
        final boolean b3 = b && this.lastLoggedScreen != null;
        // With b set, the last logged screen's session time is flushed before the new screen is
        // compared.
        if (b3) {
            this.flushSessionTime(this.lastLoggedScreen, true, n);
        }
        if (eventListener2 == null || eventListener2.timestamp != eventListener.timestamp || !EventBuilder.areEqual(eventListener2.className, eventListener.className) || !EventBuilder.areEqual(eventListener2.name, eventListener.name)) {
            Bundle bundle3 = new Bundle();
            // The caller's extra bundle is copied only with hapticFeedbackEnabled; otherwise it is
            // ignored and the event starts empty.
            if (this.manager.getConfig().getBoolean(null, SettingsRegistry.hapticFeedbackEnabled)) {
                if (bundle != null) {
                    bundle3 = new Bundle(bundle);
                }
                else {
                    bundle3 = new Bundle();
                }
            }
            // true forces the new screen's fields over any copied values.
            putScreenParams(eventListener, bundle3, true);
            // Prior screen fields go under their own keys; a null name or class is left out rather
            // than removed.
            if (eventListener2 != null) {
                if (eventListener2.name != null) {
                    bundle3.putString(NPStringFog.decode(""), eventListener2.name);
                }
                if (eventListener2.className != null) {
                    bundle3.putString(NPStringFog.decode(""), eventListener2.className);
                }
                bundle3.putLong(NPStringFog.decode(""), eventListener2.timestamp);
            }
            // Elapsed time is added only after a flush. With cacheEnabled it is n minus
            // tracker.lastTime, which then advances to n: lastTime 1000 and n 4000 add 3000. Zero
            // or negative results add nothing.
            if (b3) {
                ConfigSync.sync();
                long elapsed;
                if (this.manager.getConfig().getBoolean(null, SettingsRegistry.cacheEnabled)) {
                    final TimeTracker tracker = this.manager.getPermissionHelper().tracker;
                    elapsed = n - tracker.lastTime;
                    tracker.lastTime = n;
                }
                else {
                    elapsed = this.manager.getPermissionHelper().tracker.elapsed();
                }
                if (elapsed > 0L) {
                    this.manager.getUtils().addTime(bundle3, elapsed);
                }
            }
            final boolean getBoolean = this.manager.getConfig().getBoolean(null, SettingsRegistry.hapticFeedbackEnabled);
            String s = NPStringFog.decode("");
            // With hapticFeedbackEnabled, a flag of 1 is added when isEnabled is false, and
            // automatic screens switch the first argument of logEventWithTimestamp.
            if (getBoolean) {
                if (!this.manager.getConfig().isEnabled()) {
                    bundle3.putLong(NPStringFog.decode(""), 1L);
                }
                if (true == eventListener.automatic) {
                    s = NPStringFog.decode("");
                }
            }
            long duration;
            final EventManager lifecycleHelper;
            // With hapticFeedbackEnabled, an automatic screen with nonzero duration is timed by
            // that stored value, the n given to handleScreenBundle; every other case uses
            // elapsedRealtime, after assertOnWorker when the setting is off.
            if (this.manager.getConfig().getBoolean(null, SettingsRegistry.hapticFeedbackEnabled)) {
                final long elapsedRealtime = this.manager.getClock().elapsedRealtime();
                if (eventListener.automatic && eventListener.duration != 0L) {
                    duration = eventListener.duration;
                }
                else {
                    duration = elapsedRealtime;
                }
                lifecycleHelper = this.manager.getLifecycleHelper();
            }
            else {
                lifecycleHelper = this.manager.getLifecycleHelper();
                lifecycleHelper.assertOnWorker();
                duration = lifecycleHelper.manager.getClock().elapsedRealtime();
            }
            lifecycleHelper.logEventWithTimestamp(s, NPStringFog.decode(""), duration, bundle3);
        }
        // Updated even when the duplicate check skipped the event, so the next call compares
        // against this screen.
        this.lastLoggedScreen = eventListener;
        if (this.manager.getConfig().getBoolean(null, SettingsRegistry.hapticFeedbackEnabled) && eventListener.automatic) {
            this.lastAutoScreen = eventListener;
        }
        // The listener registration runs on every call, duplicate or not.
        this.manager.getUploadManager().registerListener(eventListener);
    }

    /**
     * Marks now as the session start, then asks the tracker to send; only a true result clears the
     * screen's pending flag, and a null screen passes pending as false.
     */
    public final void flushSessionTime(final ScreenInfo eventListener, final boolean b, final long n) {
        this.manager.getFrameworkHelper().setSessionStart(this.manager.getClock().currentTimeMillis());
        final boolean b2 = eventListener != null && eventListener.pending;
        if (this.manager.getPermissionHelper().tracker.sendIfDue(b2, b, n)) {
            if (eventListener != null) {
                eventListener.pending = false;
            }
        }
    }

    /**
     * activity must be non-null. A missing entry is created with a null name, a class from the
     * activity and nowMillis, and it is stored even when loadedScreen is returned instead.
     */
    public final ScreenInfo getActivityScreen(final Activity activity) {
        Preconditions.checkNotNull(activity);
        ScreenInfo eventListener = this.activityScreens.get(activity);
        if (eventListener == null) {
            final String screenName = this.generateScreenName(activity.getClass(), NPStringFog.decode(""));
            eventListener = new ScreenInfo(null, screenName, this.manager.getUtils().nowMillis());
            this.activityScreens.put(activity, eventListener);
        }
        if (!this.manager.getConfig().getBoolean(null, SettingsRegistry.hapticFeedbackEnabled)) {
            return eventListener;
        }
        if (this.loadedScreen != null) {
            return this.loadedScreen;
        }
        return eventListener;
    }

    /**
     * With hapticFeedbackEnabled and b, a null lastLoggedScreen falls back to lastAutoScreen;
     * otherwise the result may be null.
     */
    public final ScreenInfo getActiveScreen(final boolean b) {
        this.resetSession();
        this.resetTimer();
        if (this.manager.getConfig().getBoolean(null, SettingsRegistry.hapticFeedbackEnabled) && b) {
            final ScreenInfo lastLoggedScreen = this.lastLoggedScreen;
            if (lastLoggedScreen != null) {
                return lastLoggedScreen;
            }
            return this.lastAutoScreen;
        }
        else {
            return this.lastLoggedScreen;
        }
    }

    /**
     * Keeps the last segment of the canonical name, cut to 100 characters: a 130-character segment
     * yields its first 100. Anonymous and local classes have no canonical name and get a fixed
     * default.
     */
    public final String generateScreenName(final Class<?> clazz, final String s) {
        final String canonicalName = clazz.getCanonicalName();
        if (canonicalName == null) {
            return NPStringFog.decode("");
        }
        // split takes a regular expression; an empty result array also falls back to the default.
        final String[] split = canonicalName.split(NPStringFog.decode(""));
        String s2;
        if (split.length > 0) {
            s2 = split[split.length - 1];
        }
        else {
            s2 = NPStringFog.decode("");
        }
        final int length = s2.length();
        this.manager.getConfig();
        String substring = s2;
        if (length > 100) {
            final AppMeasurementManager manager = this.manager;
            manager.getConfig();
            substring = s2.substring(0, 100);
        }
        return substring;
    }

    /**
     * Rejected calls log a warning and return before any state changes; validation runs under
     * lock, but logging, state changes and posting run after it.
     */
    public final void handleScreenBundle(final Bundle bundle, final long n) {
        if (!this.manager.getConfig().getBoolean(null, SettingsRegistry.hapticFeedbackEnabled)) {
            this.manager.getLogger().getWarn().log(NPStringFog.decode(""));
            return;
        }
        final String string;
        String screenName;
        synchronized (this.lock) {
            // Bundles arriving between pause and the next resume are dropped.
            if (!this.resumed) {
                this.manager.getLogger().getWarn().log(NPStringFog.decode(""));
                return;
            }
            string = bundle.getString(NPStringFog.decode(""));
            // A name, when present, must be 1 to 100 characters: "" and a 101-character name are
            // rejected, while null is allowed.
            if (string != null && string.length() <= 0) {
                this.manager.getLogger().getWarn().logWithCount(NPStringFog.decode(""), string.length());
                return;
            }
            if (string != null) {
                final int length = string.length();
                this.manager.getConfig();
                if (length > 100) {
                    this.manager.getLogger().getWarn().logWithCount(NPStringFog.decode(""), string.length());
                    return;
                }
            }
            // The class name follows the same 1 to 100 rule.
            final String string2 = bundle.getString(NPStringFog.decode(""));
            if (string2 != null && string2.length() <= 0) {
                this.manager.getLogger().getWarn().logWithCount(NPStringFog.decode(""), string2.length());
                return;
            }
            if (string2 != null) {
                final int length2 = string2.length();
                this.manager.getConfig();
                if (length2 > 100) {
                    this.manager.getLogger().getWarn().logWithCount(NPStringFog.decode(""), string2.length());
                    return;
                }
            }
            // Missing class names come from currentActivity, or a fixed default when no activity
            // is current.
            if ((screenName = string2) == null) {
                final Activity currentActivity = this.currentActivity;
                if (currentActivity != null) {
                    screenName = this.generateScreenName(currentActivity.getClass(), NPStringFog.decode(""));
                }
                else {
                    screenName = NPStringFog.decode("");
                }
            }
            final ScreenInfo eventListener = this.currentScreen;
            // Only the first bundle after a pause is checked against currentScreen, and the flag
            // is cleared whether or not it matches.
            if (this.screenUpdatePending && eventListener != null) {
                this.screenUpdatePending = false;
                final boolean areEqual = EventBuilder.areEqual(eventListener.className, screenName);
                final boolean areEqual2 = EventBuilder.areEqual(eventListener.name, string);
                if (areEqual && areEqual2) {
                    this.manager.getLogger().getWarn().log(NPStringFog.decode(""));
                    return;
                }
            }
        }
        this.manager.getLogger().getInfo().logEvent(NPStringFog.decode(""), (string == null) ? NPStringFog.decode("") : string, (screenName == null) ? NPStringFog.decode("") : screenName);
        ScreenInfo eventListener2;
        if (this.currentScreen == null) {
            eventListener2 = this.previousScreen;
        }
        else {
            eventListener2 = this.currentScreen;
        }
        // The screen is marked automatic and carries n as its duration, which sendScreenView later
        // uses as the event time.
        final ScreenInfo currentScreen = new ScreenInfo(string, screenName, this.manager.getUtils().nowMillis(), true, n);
        this.currentScreen = currentScreen;
        this.previousScreen = eventListener2;
        // loadedScreen makes getActivityScreen return this screen until a different activity
        // resumes with retry and isEnabled on.
        this.loadedScreen = currentScreen;
        final long currentTimeMillis = this.manager.getClock().currentTimeMillis();
        this.manager.getExecutor().execute(new ScreenEventTask(this, bundle, currentScreen, eventListener2, currentTimeMillis));
    }

    @Deprecated
    public final void setCurrentScreenByName(final Activity activity, final String s, final String s2) {
        if (!this.manager.getConfig().isEnabled()) {
            this.manager.getLogger().getWarn().log(NPStringFog.decode(""));
            return;
        }
        final ScreenInfo currentScreen = this.currentScreen;
        if (currentScreen == null) {
            this.manager.getLogger().getWarn().log(NPStringFog.decode(""));
            return;
        }
        if (this.activityScreens.get(activity) == null) {
            this.manager.getLogger().getWarn().log(NPStringFog.decode(""));
            return;
        }
        String generateScreenName;
        if ((generateScreenName = s2) == null) {
            generateScreenName = this.generateScreenName(activity.getClass(), NPStringFog.decode(""));
        }
        final boolean areEqual = EventBuilder.areEqual(currentScreen.className, generateScreenName);
        final boolean areEqual2 = EventBuilder.areEqual(currentScreen.name, s);
        if (areEqual && areEqual2) {
            this.manager.getLogger().getWarn().log(NPStringFog.decode(""));
            return;
        }
        if (s != null && s.length() <= 0) {
            this.manager.getLogger().getWarn().logWithCount(NPStringFog.decode(""), s.length());
            return;
        }
        if (s != null) {
            final int length = s.length();
            this.manager.getConfig();
            if (length > 100) {
                this.manager.getLogger().getWarn().logWithCount(NPStringFog.decode(""), s.length());
                return;
            }
        }
        if (generateScreenName != null && generateScreenName.length() <= 0) {
            this.manager.getLogger().getWarn().logWithCount(NPStringFog.decode(""), generateScreenName.length());
            return;
        }
        if (generateScreenName != null) {
            final int length2 = generateScreenName.length();
            this.manager.getConfig();
            if (length2 > 100) {
                this.manager.getLogger().getWarn().logWithCount(NPStringFog.decode(""), generateScreenName.length());
                return;
            }
        }
        final Logger2 info = this.manager.getLogger().getInfo();
        String s3;
        if (s == null) {
            s3 = NPStringFog.decode("");
        }
        else {
            s3 = s;
        }
        info.logEvent(NPStringFog.decode(""), s3, generateScreenName);
        final ScreenInfo eventListener2 = new ScreenInfo(s, generateScreenName, this.manager.getUtils().nowMillis());
        // Replacing the map entry makes later pause and save calls see the named screen; true then
        // makes sendScreenView flush the last logged screen first.
        this.activityScreens.put(activity, eventListener2);
        this.setCurrentScreen(activity, eventListener2, true);
    }

    public final ScreenInfo getCurrentScreen() {
        return this.currentScreen;
    }

    /**
     * Stores the pair when no name is stored, the name repeats, or an override is given; a
     * different name with a null override is ignored. Example: stored "a", call ("b", null) leaves
     * "a".
     */
    public final void setScreenOverride(final String screenName, final ScreenInfo eventListener2) {
        this.resetTimer();
        synchronized (this) {
            final String screenName2 = this.screenName;
            if (screenName2 == null || screenName2.equals(screenName) || eventListener2 != null) {
                this.screenName = screenName;
                this.screenOverride = eventListener2;
            }
        }
    }

    /**
     * Rebuilds the three saved fields from the nested bundle and overwrites any map entry; missing
     * keys read as null strings and a zero long, as Android's Bundle returns.
     */
    public final void restoreScreenState(final Activity activity, final Bundle bundle) {
        if (!this.manager.getConfig().isEnabled()) {
            return;
        }
        if (bundle == null) {
            return;
        }
        final Bundle bundle2 = bundle.getBundle(NPStringFog.decode(""));
        if (bundle2 == null) {
            return;
        }
        final ScreenInfo eventListener2 = new ScreenInfo(bundle2.getString(NPStringFog.decode("")), bundle2.getString(NPStringFog.decode("")), bundle2.getLong(NPStringFog.decode("")));
        this.activityScreens.put(activity, eventListener2);
    }

    public final void onActivityResumed(final Activity currentActivity) {
        if (this.manager.getConfig().getBoolean(null, SettingsRegistry.hapticFeedbackEnabled)) {
            // A new activity clears screenUpdatePending, so the pause check in handleScreenBundle
            // applies only when the same activity resumes.
            synchronized (this.lock) {
                this.resumed = true;
                if (currentActivity != this.currentActivity) {
                    synchronized (this.lock) {
                        this.currentActivity = currentActivity;
                        this.screenUpdatePending = false;
                    }
                    if (this.manager.getConfig().getBoolean(null, SettingsRegistry.retryOnFailureEnabled) && this.manager.getConfig().isEnabled()) {
                        this.loadedScreen = null;
                        this.manager.getExecutor().execute(new ClearAutoScreenTask(this));
                    }
                }
            }
        }
        // With retry on and isEnabled off, the screen from handleScreenBundle is restored and
        // ResumeScreenTask is posted; otherwise the activity's screen becomes current with b false
        // and a session-time task is posted.
        if (this.manager.getConfig().getBoolean(null, SettingsRegistry.retryOnFailureEnabled) && !this.manager.getConfig().isEnabled()) {
            this.currentScreen = this.loadedScreen;
            this.manager.getExecutor().execute(new ResumeScreenTask(this));
        }
        else {
            this.setCurrentScreen(currentActivity, this.getActivityScreen(currentActivity), false);
            final FrameworkHelper frameworkHelper = this.manager.getFrameworkHelper();
            final long currentTimeMillis = frameworkHelper.manager.getClock().currentTimeMillis();
            frameworkHelper.manager.getExecutor().execute(new SessionTimeTask(frameworkHelper, currentTimeMillis));
        }
    }

    public final void onActivityPaused(final Activity activity) {
        // resumed and screenUpdatePending change together under lock so handleScreenBundle never
        // sees one without the other.
        if (this.manager.getConfig().getBoolean(null, SettingsRegistry.hapticFeedbackEnabled)) {
            synchronized (this.lock) {
                this.resumed = false;
                this.screenUpdatePending = true;
            }
        }
        // One timestamp is taken before branching, so either task gets the pause time.
        final long currentTimeMillis = this.manager.getClock().currentTimeMillis();
        if (this.manager.getConfig().getBoolean(null, SettingsRegistry.retryOnFailureEnabled) && !this.manager.getConfig().isEnabled()) {
            this.currentScreen = null;
            this.manager.getExecutor().execute(new PauseScreenTask(this, currentTimeMillis));
        }
        else {
            // The screen is fetched, creating an entry if absent, before current moves to
            // previous; the next resume or bundle then has a prior screen.
            final ScreenInfo activityScreen = this.getActivityScreen(activity);
            this.previousScreen = this.currentScreen;
            this.currentScreen = null;
            this.manager.getExecutor().execute(new PauseScreenStateTask(this, activityScreen, currentTimeMillis));
        }
    }

    /**
     * Thin wrapper over getActiveScreen, with the same fallback rule.
     */
    public final ScreenInfo getScreen(boolean fallback) {
        return getActiveScreen(fallback);
    }

    /**
     * Thin wrapper over handleScreenBundle, with the same validation.
     */
    public final void logScreenView(Bundle bundle, long timestamp) {
        handleScreenBundle(bundle, timestamp);
    }

    final void resetTimer() {
        // Runs the thread check from assertPrimaryThread before screen state is touched.
        assertPrimaryThread();
    }

    final void resetSession() {
        // Delegates to ensureStarted; getActiveScreen calls it before reading lastLoggedScreen.
        ensureStarted();
    }
}
