/*
 * Acts as the analytics front end: public calls for events, user properties, consent, default
 * parameters and conditional properties are checked on the caller's thread and then posted as task
 * objects to the manager's executor, whose worker thread later runs the methods that call
 * assertOnWorker. logEvent and logEventFiltered copy the bundle and post it, and the worker's
 * logEventImpl validates, enriches and hands an EventParcel to the upload manager before notifying
 * registered listeners. Consent state lives in consent and consentPriority under lock, and a
 * persisted copy is tracked by lastConsentTimestamp and storedConsentPriority. initialize runs
 * recordAppLaunch only while dispatchEnabled is true; recordAppLaunch clears the flag and
 * resetData sets it again from the measurement state.
 */
package app.analytics.internal;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import app.config.flags.ExperimentHelper;
import app.config.flags.ParamFlags;
import app.config.flags.ThrottleFlags;
import app.config.flags.ScreenFlags;
import app.config.flags.BundleFlags;
import app.config.flags.CampaignFlags;
import app.config.flags.SessionFlags;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import obfuse.NPStringFog;

public final class EventManager extends AnalyticsComponent {

    /**
     * Registered and unregistered elsewhere; unregisterLifecycleCallbacks only detaches it when it
     * is non-null and the application context really is an Application.
     */
    public ActivityCallbacks lifecycleCallbacks;
    /**
     * When set, logEventImpl hands most non-internal events to it instead of the upload path, and
     * logEventFiltered and logEventWithTimestamp read it to pick the sanitize flag; setInterceptor
     * controls replacement.
     */
    public EventInterceptor interceptor;
    /**
     * Set on the first logEventImpl call that passes the enabled and safelist checks, before the
     * reflective load is tried, so a missing class or failed invoke is never retried.
     */
    public boolean helperLoaded;
    /**
     * Copy-on-write set, so logEventImpl can iterate it on the worker while other threads register
     * or unregister listeners without a ConcurrentModificationException.
     */
    public final Set<EventListener> listeners;
    /**
     * Guards consent and consentPriority together inside setConsent so the priority check, merge
     * and update happen as one step.
     */
    public final Object lock = new Object();
    /**
     * Starts true so the first initialize call runs recordAppLaunch; recordAppLaunch sets it to
     * false and resetData sets it to the negation of the measurement-enabled state.
     */
    public boolean dispatchEnabled;
    public final AppListener reporter;
    /**
     * Read by getScreenName and written by setScreenName and updateAppId; setConsent (on a changed
     * consent) and resetAnalyticsData set it to null.
     */
    public final AtomicReference<String> appInstanceId = new AtomicReference<>();
    /**
     * Current in-memory consent, starting with both parts null; setConsent replaces it with the
     * merge of the incoming entry and this one.
     */
    public CacheEntry consent = new CacheEntry(null, null);
    /**
     * Priority of the source that last set consent, starting at 100; setConsent compares each
     * incoming origin against it through CacheEntry.canOverride.
     */
    public int consentPriority = 100;
    /**
     * Timestamp of the last consent written by storeConsent; the initial -1 lets any non-negative
     * timestamp pass the first check there.
     */
    public long lastConsentTimestamp = -1L;
    public int storedConsentPriority = 100;
    /**
     * Gives every accepted setConsent call its own increasing id, taken after the lock is released
     * and passed to the posted task.
     */
    public final AtomicLong sequence = new AtomicLong(0L);
    public final CampaignSession helper;

    /**
     * Starts with an empty listener set, dispatch enabled, an error reporter bound to this
     * instance and a campaign session on the same owner.
     */
    public EventManager(AppMeasurementManager owner) {
        super(owner);
        this.listeners = new CopyOnWriteArraySet<>();
        this.dispatchEnabled = true;
        this.reporter = new AppListenerImpl(this);
        this.helper = new CampaignSession(owner);
    }

    /**
     * Always persists, because it calls setMeasurementEnabled with persist set to true whatever
     * flag holds.
     */
    public static void applyMeasurementEnabled(EventManager eventManager, Boolean enabled, boolean flag) {
        eventManager.setMeasurementEnabled(enabled, true);
    }

    /**
     * Runs on the worker and writes consent to shared preferences only when the flag is on and the
     * preferences accept the priority. The first check drops entries whose timestamp is not newer
     * than the last stored one when canOverride holds for the stored priority against the new one;
     * for example, with lastConsentTimestamp 1000, a call with timestamp 900 and such a priority
     * is only logged. On success the serialized entry and priority go into the editor with apply,
     * the in-memory timestamp and priority are updated, and the upload manager is told to reset,
     * plus to refresh the app instance when refresh is true.
     */
    public static void storeConsent(EventManager eventManager, CacheEntry entry, int priority, long timestamp, boolean resetUpload, boolean refresh) {
        eventManager.assertOnWorker();
        eventManager.assertInitialized();
        if (timestamp <= eventManager.lastConsentTimestamp && CacheEntry.canOverride(eventManager.storedConsentPriority, priority)) {
            eventManager.manager.getLogger().debug().log(NPStringFog.decode(""), entry);
            return;
        }
        AppPreferences preferences = eventManager.manager.getPrefs();
        ExperimentHelper.load();
        // When the flag is off or the priority is not allowed, control falls through to the debug
        // log below and nothing is stored.
        if (preferences.manager.getConfig().isEnabled(null, SettingsRegistry.soundEnabled)) {
            preferences.assertOnWorker();
            if (preferences.isConsentPriorityAllowed(priority)) {
                SharedPreferences.Editor editor = preferences.getPreferences().edit();
                String serialized = entry.serialize();
                editor.putString(NPStringFog.decode(""), serialized);
                editor.putInt(NPStringFog.decode(""), priority);
                editor.apply();
                eventManager.lastConsentTimestamp = timestamp;
                eventManager.storedConsentPriority = priority;
                // Runs only after the preference write was queued and the fields updated, so the
                // upload manager sees the new priority state.
                eventManager.manager.getUploadManager().resetOnConsent(resetUpload);
                if (refresh) {
                    eventManager.manager.getUploadManager().refreshAppInstance(new AtomicReference<>());
                }
                return;
            }
        }
        // Reached for a disabled flag or a rejected priority; the priority is boxed only to pass
        // it to the log call.
        Logger2 logger = eventManager.manager.getLogger().debug();
        Integer boxedPriority = priority;
        logger.log(NPStringFog.decode(""), boxedPriority);
    }

    public static void initializeFor(EventManager eventManager) {
        eventManager.initialize();
    }

    @Override
    public final boolean requiresSetup() {
        return false;
    }

    /**
     * Blocking read of conditional user properties through a ConditionalPropertiesCallable. It
     * refuses on the executor's worker thread and on the main thread, logging and returning an
     * empty list, so the wait below only runs on other threads.
     */
    public final ArrayList<Bundle> getConditionalUserProperties(String origin, String name) {
        if (this.manager.getExecutor().isWorkerThread()) {
            this.manager.getLogger().error().log(NPStringFog.decode(""));
            return new ArrayList<>(0);
        }
        this.manager.getContextHolder();
        if (ContextHolder.isMainThread()) {
            this.manager.getLogger().error().log(NPStringFog.decode(""));
            return new ArrayList<>(0);
        } else {
            AtomicReference atomicReference = new AtomicReference();
            // The callable fills atomicReference; waitFor is given a 5000 ms limit and the
            // reference is read afterwards, so a timeout or a callable that sets nothing leaves it
            // null.
            this.manager.getExecutor().waitFor(atomicReference, 5000L, NPStringFog.decode(""), new ConditionalPropertiesCallable(this, atomicReference, null, origin, name));
            List list = (List) atomicReference.get();
            if (list == null) {
                this.manager.getLogger().error().log(NPStringFog.decode(""), null);
                return new ArrayList<>();
            } else {
                // A non-null result is turned into bundles by EventBuilder.toBundleList; a null
                // one gives an empty list after an error log.
                return EventBuilder.toBundleList(list);
            }
        }
    }

    public final String getScreenName() {
        return this.appInstanceId.get();
    }

    public final void setScreenName(String value) {
        this.appInstanceId.set(value);
    }

    /**
     * Same thread rules and 5000 ms wait as getConditionalUserProperties, but the callable also
     * receives flag and the result is turned into a name-to-value map.
     */
    public final Map<String, Object> getUserProperties(String origin, String name, boolean flag) {
        Map<String, Object> emptyMap;
        if (this.manager.getExecutor().isWorkerThread()) {
            this.manager.getLogger().error().log(NPStringFog.decode(""));
        } else {
            this.manager.getContextHolder();
            if (ContextHolder.isMainThread()) {
                this.manager.getLogger().error().log(NPStringFog.decode(""));
            } else {
                AtomicReference atomicReference = new AtomicReference();
                this.manager.getExecutor().waitFor(atomicReference, 5000L, NPStringFog.decode(""), new UserPropertiesCallable(this, atomicReference, null, origin, name, flag));
                List list = (List) atomicReference.get();
                if (list != null) {
                    // ArrayMap sized to the list; properties whose getValue returns null are
                    // skipped, so the map can hold fewer entries than the list. When two entries
                    // share a name, the later one wins.
                    emptyMap = new androidx.collection.ArrayMap<>(list.size());
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        UserAttributeParcel pp = (UserAttributeParcel) it.next();
                        Object value = pp.getValue();
                        if (value != null) {
                            emptyMap.put(pp.name, value);
                        }
                    }
                    return emptyMap;
                }
                this.manager.getLogger().error().log(NPStringFog.decode(""), Boolean.valueOf(flag));
            }
        }
        // Used for the worker-thread, main-thread and null-result cases; Collections.emptyMap is
        // immutable, so callers must not add to it.
        emptyMap = Collections.emptyMap();
        return emptyMap;
    }

    /**
     * Reads the event sink's current screen and returns its id, or null when there is no current
     * screen; getCurrentSessionName does the same for the name.
     */
    public final String getCurrentSessionId() {
        ScreenInfo screenInfo = this.manager.getEventSink().getCurrentScreen();
        return screenInfo != null ? screenInfo.id : null;
    }

    public final String getCurrentSessionName() {
        ScreenInfo screenInfo = this.manager.getEventSink().getCurrentScreen();
        return screenInfo != null ? screenInfo.name : null;
    }

    /**
     * Prefers the manager's app id; otherwise reads a resource string from the app context,
     * passing the app origin as well when the onboarding flag is on. An IllegalStateException from
     * the flag lookup or the resource read is logged and gives null.
     */
    public final String getAppInstanceIdValue() {
        if (this.manager.getAppId() != null) {
            return this.manager.getAppId();
        }
        boolean useOrigin;
        try {
            ScreenFlags.load();
            useOrigin = this.manager.getConfig().isEnabled(null, SettingsRegistry.onboardingEnabled);
        } catch (IllegalStateException ise) {
            this.manager.getLogger().error().log(NPStringFog.decode(""), ise);
            return null;
        }
        String resourceName = NPStringFog.decode("");
        try {
            if (!useOrigin) {
                return ScopeHelper.getResourceString(this.manager.getAppContext(), resourceName);
            }
            return ScopeHelper.getResourceString(this.manager.getAppContext(), resourceName, this.manager.getAppOrigin());
        } catch (IllegalStateException ise) {
            this.manager.getLogger().error().log(NPStringFog.decode(""), ise);
            return null;
        }
    }

    /**
     * Merges a bundle into the stored default event parameters when the smart-suggestions flag is
     * on; with the flag off the call does nothing. A null argument replaces the stored defaults
     * with an empty bundle, while a non-null one is applied key by key onto the current defaults.
     */
    public final void setDefaultEventParameters(Bundle bundleParcel) {
        BundleFlags.load();
        if (this.manager.getConfig().isEnabled(null, SettingsRegistry.smartSuggestionsEnabled)) {
            if (bundleParcel == null) {
                this.manager.getPrefs().sessionId.set(new Bundle());
            } else {
                Bundle current = this.manager.getPrefs().sessionId.get();
                Iterator iterator = bundleParcel.keySet().iterator();
                while (iterator.hasNext()) {
                    String name = (String) iterator.next();
                    Object value = bundleParcel.get(name);
                    // Only String, Long and Double values, or null, are accepted. Other values are
                    // logged as invalid, and values that isBundleLike reports as bundle-like also
                    // raise error 27 through the reporter.
                    if (value != null && !(value instanceof String) && !(value instanceof Long) && !(value instanceof Double)) {
                        if (this.manager.getUtils().isBundleLike(value)) {
                            this.manager.getUtils().reportError(this.reporter, null, 27, null, null, 0);
                        }
                        this.manager.getLogger().invalidParam().log(NPStringFog.decode(""), name, value);
                    } else if (EventBuilder.isInternalName(name)) {
                        this.manager.getLogger().invalidParam().log(NPStringFog.decode(""), name);
                    } else if (value == null) {
                        current.remove(name);
                    } else {
                        EventBuilder utils = this.manager.getUtils();
                        this.manager.getConfig();
                        // Non-null values are kept only if isValidParamValue accepts them under a
                        // limit of 100.
                        if (utils.isValidParamValue(NPStringFog.decode(""), name, 100, value)) {
                            this.manager.getUtils().putParam(current, name, value);
                        }
                    }
                }
                this.manager.getUtils();
                int maxParams = this.manager.getConfig().getDefaultParamLimit();
                // When the merged defaults exceed the configured limit, keys are walked in sorted
                // order and every key past the limit is removed, then error 26 is reported. For
                // example, with limit 2 and keys c, a, b, the walk is a, b, c and only c is
                // removed. Iterating a TreeSet copy keeps the removals from changing the set being
                // walked.
                if (current.size() > maxParams) {
                    int count = 0;
                    Iterator it = new TreeSet<>(current.keySet()).iterator();
                    while (it.hasNext()) {
                        String next = (String) it.next();
                        ++count;
                        if (count > maxParams) {
                            current.remove(next);
                        }
                    }
                    this.manager.getUtils().reportError(this.reporter, null, 26, null, null, 0);
                    this.manager.getLogger().invalidParam().log(NPStringFog.decode(""));
                }
                // The trimmed bundle is saved and then handed to the upload manager, so both hold
                // the same defaults.
                this.manager.getPrefs().sessionId.set(current);
                this.manager.getUploadManager().setDefaultParams(current);
            }
        }
    }

    /**
     * Worker-only. It always stores the value through the preferences' setMeasurementEnabled. When
     * the flag is on and persist is true, it also writes the boolean to shared preferences,
     * removing the key for null.
     */
    public final void setMeasurementEnabled(Boolean enabled, boolean persist) {
        this.assertOnWorker();
        this.assertInitialized();
        this.manager.getLogger().info().log(NPStringFog.decode(""), enabled);
        this.manager.getPrefs().setMeasurementEnabled(enabled);
        ExperimentHelper.load();
        ConfigReader config = this.manager.getConfig();
        FlagValue<Boolean> flag = SettingsRegistry.soundEnabled;
        if (config.isEnabled(null, flag) && persist) {
            AppPreferences preferences = this.manager.getPrefs();
            ExperimentHelper.load();
            if (preferences.manager.getConfig().isEnabled(null, flag)) {
                preferences.assertOnWorker();
                SharedPreferences.Editor edit = preferences.getPreferences().edit();
                String key = NPStringFog.decode("");
                if (enabled != null) {
                    edit.putBoolean(key, enabled);
                } else {
                    edit.remove(key);
                }
                edit.apply();
            }
        }
        ExperimentHelper.load();
        // initialize is skipped only when the flag is on, uploads are disabled and enabled is null
        // or true; every other case, such as enabled being false, runs initialize.
        if (this.manager.getConfig().isEnabled(null, flag) && !this.manager.isUploadEnabled() && (enabled == null || enabled)) {
        } else {
            this.initialize();
        }
    }

    /**
     * Worker-only. It first turns the stored consent-setting string into a user property, then
     * either launches dispatch or tells the upload manager to update its state. recordAppLaunch
     * clears dispatchEnabled, so later calls take the launch branch again only after resetData
     * sets the flag back.
     */
    public final void initialize() {
        this.assertOnWorker();
        String currentValue = this.manager.getPrefs().consentSettings.get();
        if (currentValue != null) {
            // One stored marker clears the property with a null value; any other string records 1
            // when it equals a second marker and 0 otherwise.
            if (NPStringFog.decode("").equals(currentValue)) {
                long time = this.manager.getClock().currentTimeMillis();
                recordUserProperty(NPStringFog.decode(""), "", null, time);
            } else {
                Long value = true != NPStringFog.decode("").equals(currentValue) ? 0L : 1L;
                long time = this.manager.getClock().currentTimeMillis();
                recordUserProperty(NPStringFog.decode(""), "", value, time);
            }
        }
        // Both measurement and dispatchEnabled must be true; otherwise the else branch only logs
        // and calls updateState on the upload manager.
        if (this.manager.isMeasurementEnabled() && this.dispatchEnabled) {
            this.manager.getLogger().info().log(NPStringFog.decode(""));
            this.recordAppLaunch();
            SessionFlags.load();
            if (this.manager.getConfig().isEnabled(null, SettingsRegistry.metricsEnabled)) {
                this.manager.getPermissionHelper().timeTracker.reset();
            }
            CampaignFlags.load();
            if (this.manager.getConfig().isEnabled(null, SettingsRegistry.tracingEnabled)) {
                EventHelper helper = this.manager.getEventHelper();
                d.i.b.e.g.q.o_2.k(helper);
                // The helper fetches data for the app's own package only while the stored
                // engagement time is not positive.
                if (helper.manager.getPrefs().engagementTime.get() <= 0L) {
                    helper.fetchForPackage(helper.manager.getAppContext().getPackageName());
                }
            }
            if (this.manager.getConfig().isEnabled(null, SettingsRegistry.readReceiptsEnabled)) {
                GetEventTask task = new GetEventTask(this);
                this.manager.getExecutor().post(task);
            }
        } else {
            this.manager.getLogger().info().log(NPStringFog.decode(""));
            this.manager.getUploadManager().updateState();
        }
    }

    public final void unregisterLifecycleCallbacks() {
        if ((this.manager.getAppContext().getApplicationContext() instanceof Application) && this.lifecycleCallbacks != null) {
            ((Application) this.manager.getAppContext().getApplicationContext()).unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
        }
    }

    /**
     * Each of these synchronous getters posts its task with a new reference and returns what
     * waitFor gives back after at most 15000 ms, cast to the expected type; all five follow the
     * same pattern.
     */
    public final Boolean getBooleanSync() {
        AtomicReference atomicReference = new AtomicReference();
        GetBooleanTask task = new GetBooleanTask(this, atomicReference);
        return (Boolean) this.manager.getExecutor().waitFor(atomicReference, 15000L, NPStringFog.decode(""), task);
    }

    public final String getStringSync() {
        AtomicReference atomicReference = new AtomicReference();
        GetStringTask task = new GetStringTask(this, atomicReference);
        return (String) this.manager.getExecutor().waitFor(atomicReference, 15000L, NPStringFog.decode(""), task);
    }

    public final Long getLongSync() {
        AtomicReference atomicReference = new AtomicReference();
        GetLongTask task = new GetLongTask(this, atomicReference);
        return (Long) this.manager.getExecutor().waitFor(atomicReference, 15000L, NPStringFog.decode(""), task);
    }

    public final Integer getIntSync() {
        AtomicReference atomicReference = new AtomicReference();
        GetIntegerTask task = new GetIntegerTask(this, atomicReference);
        return (Integer) this.manager.getExecutor().waitFor(atomicReference, 15000L, NPStringFog.decode(""), task);
    }

    public final Double getDoubleSync() {
        AtomicReference atomicReference = new AtomicReference();
        GetDoubleTask task = new GetDoubleTask(this, atomicReference);
        return (Double) this.manager.getExecutor().waitFor(atomicReference, 15000L, NPStringFog.decode(""), task);
    }

    /**
     * Posts a SetEnabledTask instead of changing state on the calling thread.
     */
    public final void setEnabledOnWorker(Boolean value) {
        this.assertInitialized();
        SetEnabledTask task = new SetEnabledTask(this, value);
        this.manager.getExecutor().post(task);
    }

    /**
     * When the flag is on, it converts the bundle to a CacheEntry and applies it with setConsent.
     * An invalid value found by findInvalidValue is logged twice but does not stop the call.
     */
    public final void setConsentFromBundle(Bundle bundle, int priority, long timestamp) {
        ExperimentHelper.load();
        if (this.manager.getConfig().isEnabled(null, SettingsRegistry.soundEnabled)) {
            this.assertInitialized();
            String error = CacheEntry.findInvalidValue(bundle);
            if (error != null) {
                this.manager.getLogger().invalidParam().log(NPStringFog.decode(""), error);
                this.manager.getLogger().invalidParam().log(NPStringFog.decode(""));
            }
            this.setConsent(CacheEntry.fromBundle(bundle), priority, timestamp);
        }
    }

    /**
     * Applies consent from a source with the priority origin; the whole method is a no-op while
     * the flag is off. An entry with both parts null is rejected, except when the badge flag is on
     * and origin is 20. A rejected priority is logged and dropped. An accepted but unchanged entry
     * posts a lighter task, and a changed one clears appInstanceId and posts a dispatch task at
     * the front of the queue.
     */
    public final void setConsent(CacheEntry entry, int origin, long time) {
        CacheEntry updated = entry;
        ExperimentHelper.load();
        if (this.manager.getConfig().isEnabled(null, SettingsRegistry.soundEnabled)) {
            this.assertInitialized();
            ConfigReader config = this.manager.getConfig();
            FlagValue<Boolean> key = SettingsRegistry.badgeEnabled;
            if (config.isEnabled(null, key) && origin == 20) {
                origin = 20;
            } else if (entry.getFirst() == null && entry.getSecond() == null) {
                this.manager.getLogger().invalidParam().log(NPStringFog.decode(""));
                return;
            }
            boolean accepted;
            boolean changed = false;
            boolean delay = false;
            synchronized (this.lock) {
                // Computed under lock so a concurrent caller cannot change consentPriority between
                // the check and the update below.
                accepted = CacheEntry.canOverride(origin, this.consentPriority);
                if (accepted) {
                    changed = entry.differsFrom(this.consent);
                    // delay becomes true only when the first part moves from not granted to
                    // granted, and it is passed on to whichever task is posted.
                    if (entry.isFirstGranted() && !this.consent.isFirstGranted()) {
                        delay = true;
                    }
                    // The stored consent is the merge of the incoming entry with the old one, not
                    // the incoming entry alone.
                    updated = entry.mergeWith(this.consent);
                    this.consent = updated;
                    this.consentPriority = origin;
                }
            }
            if (!accepted) {
                this.manager.getLogger().debug().log(NPStringFog.decode(""), updated);
                return;
            }
            long eventId = this.sequence.getAndIncrement();
            if (!changed) {
                // With the badge flag on, unchanged consent from origin 40 or 20 still gets a
                // ConsentEventTask posted at the front; other unchanged consent gets a
                // MeasurementEventTask at the back.
                if (this.manager.getConfig().isEnabled(null, key) && (origin == 40 || origin == 20)) {
                    ConsentEventTask task = new ConsentEventTask(this, updated, origin, eventId, delay);
                    this.manager.getExecutor().postFirst(task);
                    return;
                }
                MeasurementEventTask task = new MeasurementEventTask(this, updated, origin, eventId, delay);
                this.manager.getExecutor().post(task);
                return;
            }
            // A changed consent clears the shared id before the dispatch task runs, so
            // getScreenName returns null until it is set again.
            this.appInstanceId.set(null);
            ConsentDispatchTask task = new ConsentDispatchTask(this, updated, time, origin, eventId, delay);
            this.manager.getExecutor().postFirst(task);
        }
    }

    /**
     * Worker-only. Uploads are allowed when both consent parts are granted; otherwise the upload
     * manager decides. Nothing happens unless the result differs from the manager's current upload
     * state. After updating it, measurement is changed without persisting, except when allow is
     * true and a stored preference says false. For example, allow false always disables
     * measurement, and allow true with a stored false leaves it off.
     */
    public final void updateMeasurementFromConsent(CacheEntry entry) {
        this.assertOnWorker();
        boolean allow = !entry.isFirstGranted() || !entry.isSecondGranted() ? this.manager.getUploadManager().isUploadAllowed() : true;
        if (allow != this.manager.isUploadEnabled()) {
            this.manager.setUploadEnabled(allow);
            AppPreferences preferences = this.manager.getPrefs();
            ExperimentHelper.load();
            ConfigReader config = preferences.manager.getConfig();
            FlagValue<Boolean> key = SettingsRegistry.soundEnabled;
            Boolean value = null;
            if (config.isEnabled(null, key)) {
                preferences.assertOnWorker();
                String entryKey = NPStringFog.decode("");
                if (preferences.getPreferences().contains(entryKey)) {
                    value = preferences.getPreferences().getBoolean(entryKey, true);
                }
            }
            if (!allow || (value == null) || value) {
                this.setMeasurementEnabled(allow, false);
            }
        }
    }

    /**
     * Uses the current clock time and sets both flags to true before filtering and copying.
     */
    public final void logEvent(String origin, String name, Bundle param) {
        long time = this.manager.getClock().currentTimeMillis();
        this.logEventFiltered(origin, name, param, true, true, time);
    }

    public final void logEventWithTimestamp(String origin, String name, long timestamp, Bundle param) {
        this.assertOnWorker();
        // The sanitize flag is true when there is no interceptor or the event name is internal.
        logEventImpl(origin, name, timestamp, param, true, interceptor == null || EventBuilder.isInternalName(name), false, null);
    }

    /**
     * Worker-only core of event logging. Events are dropped when measurement is off or a non-null
     * safelist lacks the name. Later steps load a reflective helper once, merge defaults, validate
     * the name and add screen data. Then come a hand-off to the interceptor, engagement and
     * deep-link data, session checks, a nested-bundle conversion, and finally the upload manager
     * and listeners. flag1 enables defaults and interception, flag2 sanitizing and flag3 name
     * validation; id is passed to error reports and the upload manager.
     */
    public final void logEventImpl(String origin, String event, long timestamp, Bundle params, boolean flag1, boolean flag2, boolean flag3, String id) {
        String helperClassName = NPStringFog.decode("");
        d.i.b.e.g.q.o_2.g(origin);
        d.i.b.e.g.q.o_2.k(params);
        this.assertOnWorker();
        this.assertInitialized();
        if (!this.manager.isMeasurementEnabled()) {
            this.manager.getLogger().info().log(NPStringFog.decode(""));
            return;
        }
        List<String> loaded = this.manager.getAppInfo().getSafelistedEvents();
        // A null safelist lets every event through; a non-null one drops any event it does not
        // list, with an info log.
        if (loaded != null && !loaded.contains(event)) {
            this.manager.getLogger().info().log(NPStringFog.decode(""), event, origin);
            return;
        }
        if (!this.helperLoaded) {
            this.helperLoaded = true;

            Class helperClass;
            try {
                // Outside debug mode the class is loaded and initialized through the app context's
                // class loader; in debug mode the default loader is used. A missing class only
                // gives a debug log.
                if (!this.manager.isDebugEnabled()) {
                    helperClass = Class.forName(helperClassName, true, this.manager.getAppContext().getClassLoader());
                } else {
                    helperClass = Class.forName(helperClassName);
                }
            } catch (ClassNotFoundException cnf) {
                helperClass = null;
            }
            if (helperClass == null) {
                this.manager.getLogger().debug().log(NPStringFog.decode(""));
            } else {
                try {
                    Class[] args = new Class[1];
                    args[0] = Context.class;
                    // Looks up a declared method taking a Context and invokes it statically with
                    // the app context; any exception is logged as a warning and event logging
                    // continues.
                    Method mtd = helperClass.getDeclaredMethod(NPStringFog.decode(""), args);
                    Object[] objects = new Object[1];
                    objects[0] = this.manager.getAppContext();
                    mtd.invoke(null, objects);
                } catch (Exception helperException) {
                    this.manager.getLogger().warning().log(NPStringFog.decode(""), helperException);
                }
            }
        }
        // With the verbose flag on and a matching event, a string parameter from the event is also
        // recorded as a user property at the current time.
        if (this.manager.getConfig().isEnabled(null, SettingsRegistry.verboseLoggingEnabled) && NPStringFog.decode("").equals(event)) {
            String key = NPStringFog.decode("");
            if (params.containsKey(key)) {
                this.manager.getContextHolder();
                String pair = params.getString(key);
                long time = this.manager.getClock().currentTimeMillis();
                this.recordUserProperty(NPStringFog.decode(""), "", pair, time);
            }
        }
        BundleFlags.load();
        if (this.manager.getConfig().isEnabled(null, SettingsRegistry.smartSuggestionsEnabled)) {
            this.manager.getContextHolder();
            // Default parameters from setDefaultEventParameters are merged only for events that
            // acceptsDefaultParams allows and only when flag1 is set.
            if (flag1 && EventBuilder.acceptsDefaultParams(event)) {
                this.manager.getUtils().mergeDefaults(params, this.manager.getPrefs().sessionId.get());
            }
        }
        if (flag3) {
            this.manager.getContextHolder();
            if (!NPStringFog.decode("").equals(event)) {
                EventBuilder utils = this.manager.getUtils();
                ParamFlags.load();
                boolean strict = this.manager.getConfig().isEnabled(null, SettingsRegistry.geoLocationEnabled);
                String nameType = NPStringFog.decode("");
                boolean present = utils.isNamePresent(nameType, event);
                // code starts at 2 for a missing name, becomes 13 when the name is not allowed
                // (strict mode also checks the item-name table), and 0 only when the name is at
                // most 40 characters. A present, allowed name over 40 characters keeps code 2.
                int code = 2;
                if (present) {
                    if (strict ? !utils.isNameAllowed(nameType, ParamNameTables.RESERVED_PARAM_NAMES, ParamNameTables.ITEM_PARAM_NAMES, event) : !utils.isNameAllowed(nameType, ParamNameTables.RESERVED_PARAM_NAMES, null, event)) {
                        code = 13;
                    } else {
                        utils.manager.getConfig();
                        if (utils.isNameWithinLength(nameType, 40, event)) {
                            code = 0;
                        }
                    }
                }
                if (code != 0) {
                    Logger2 s2 = this.manager.getLogger().invalidUsage();
                    String formatted = this.manager.getDataHelper().formatEventName(event);
                    s2.log(NPStringFog.decode(""), formatted);
                    EventBuilder utils2 = this.manager.getUtils();
                    this.manager.getConfig();
                    // The error report carries the name truncated to 40 characters and its
                    // original length, or 0 for a null name.
                    String truncated = utils2.truncate(event, 40, true);
                    int length = event != null ? event.length() : 0;
                    this.manager.getUtils().reportError(this.reporter, null, code, NPStringFog.decode(""), truncated, length);
                    return;
                }
            }
        }
        this.manager.getContextHolder();
        ScreenInfo screenInfo = this.manager.getEventSink().getScreen(false);
        String screenParamKey = NPStringFog.decode("");
        // A screen without a screen-class parameter in the event is marked pending before
        // putScreenParams adds its data.
        if ((screenInfo != null) && !params.containsKey(screenParamKey)) {
            screenInfo.pending = true;
        }
        ScreenManager.putScreenParams(screenInfo, params, flag1 && flag3);
        boolean isScreenEvent = NPStringFog.decode("").equals(origin);
        boolean isSys = EventBuilder.isInternalName(event);
        // When flag1 is set, an interceptor exists and the name is not internal, a non-screen
        // origin gives the event to the interceptor and stops here. The screen origin continues
        // down the normal path.
        if (flag1 && this.interceptor != null && !isSys) {
            if (!isScreenEvent) {
                Logger2 s2 = this.manager.getLogger().info();
                String formattedName = this.manager.getDataHelper().formatEventName(event);
                String formattedParams = this.manager.getDataHelper().formatParams(params);
                s2.log(NPStringFog.decode(""), formattedName, formattedParams);
                d.i.b.e.g.q.o_2.k(this.interceptor);
                this.interceptor.interceptEvent(origin, event, params, timestamp);
                return;
            }
            isScreenEvent = true;
        }
        // Everything below runs only when the manager is ready; otherwise the event is silently
        // dropped.
        if (this.manager.isReady()) {
            EventBuilder utils = this.manager.getUtils();
            ParamFlags.load();
            // A non-zero result from validateEventName is reported with id, the truncated name and
            // its length, and the event is dropped.
            int originType = utils.validateEventName(event, this.manager.getConfig().isEnabled(null, SettingsRegistry.geoLocationEnabled));
            if (originType != 0) {
                Logger2 s2 = this.manager.getLogger().invalidUsage();
                String formatted = this.manager.getDataHelper().formatEventName(event);
                s2.log(NPStringFog.decode(""), formatted);
                EventBuilder utils2 = this.manager.getUtils();
                this.manager.getConfig();
                String str = utils2.truncate(event, 40, true);
                int len = event != null ? event.length() : 0;
                this.manager.getUtils().reportError(this.reporter, id, originType, NPStringFog.decode(""), str, len);
                return;
            }
            String[] paramNames = new String[4];
            String originKey = NPStringFog.decode("");
            paramNames[0] = originKey;
            paramNames[1] = "";
            paramNames[2] = screenParamKey;
            String screenIdKey = paramNames[3] = NPStringFog.decode("");
            List params2 = d.i.b.e.g.t.f_2.c(paramNames);
            // buildEventParams receives the four parameter keys filled above along with id, the
            // name, the params and flag3.
            Bundle bundleParcel = this.manager.getUtils().buildEventParams(id, event, params, params2, flag3);
            d.i.b.e.g.q.o_2.k(bundleParcel);
            if (bundleParcel.containsKey(screenParamKey) && bundleParcel.containsKey(screenIdKey)) {
                String screenName = bundleParcel.getString("");
                String screenClass = bundleParcel.getString(screenParamKey);
                Long screenId = bundleParcel.getLong(screenIdKey);
                new ScreenInfo(screenName, screenClass, screenId.longValue());
            }
            this.manager.getContextHolder();
            ScreenInfo screenInfo2 = this.manager.getEventSink().getScreen(false);
            String engagementEvent = NPStringFog.decode("");
            // For the engagement event on a known screen, the elapsed time from the start tracker
            // is added only when it is positive.
            if ((screenInfo2 != null) && engagementEvent.equals(event)) {
                long elapsed = this.manager.getPermissionHelper().startTracker.getElapsed();
                if (elapsed > 0L) {
                    this.manager.getUtils().addEngagementTime(bundleParcel, elapsed);
                }
            }
            ThrottleFlags.load();
            if (this.manager.getConfig().isEnabled(null, SettingsRegistry.diagnosticsEnabled)) {
                boolean fromSpecialOrigin = NPStringFog.decode("").equals(origin);
                String extraKey = NPStringFog.decode("");
                // With the diagnostics flag on, one event from any origin other than a special one
                // has its trimmed parameter compared with the stored deep link. A repeat is logged
                // and dropped; a new value replaces the stored one. The engagement event instead
                // gets the stored deep link attached when it is not empty.
                if (!fromSpecialOrigin && NPStringFog.decode("").equals(event)) {
                    ComponentBase provider = this.manager.getUtils();
                    String error = bundleParcel.getString(extraKey);
                    if (d.i.b.e.g.t.r.a(error)) {
                        error = null;
                    } else if (error != null) {
                        error = error.trim();
                    }
                    if (EventBuilder.safeEquals(error, provider.manager.getPrefs().deepLink.get())) {
                        provider.manager.getLogger().info().log(NPStringFog.decode(""));
                        return;
                    }
                    provider.manager.getPrefs().deepLink.set(error);
                } else if (engagementEvent.equals(event)) {
                    String extra = this.manager.getUtils().manager.getPrefs().deepLink.get();
                    if (!TextUtils.isEmpty(extra)) {
                        bundleParcel.putString(extraKey, extra);
                    }
                }
            }
            List events = new ArrayList();
            events.add(bundleParcel);
            this.manager.getUtils().getRandom().nextLong();
            // When a session existed, a refresh is due for this timestamp and the app-opened flag
            // is set, three user properties are cleared with null, each at a fresh clock reading.
            if (this.manager.getPrefs().lastSessionTime.get() > 0L && this.manager.getPrefs().isRefreshDue(timestamp) && this.manager.getPrefs().appOpened.get()) {
                this.manager.getLogger().verbose().log(NPStringFog.decode(""));
                long freshTime = this.manager.getClock().currentTimeMillis();
                this.recordUserProperty(NPStringFog.decode(""), "", null, freshTime);
                long expirationTime = this.manager.getClock().currentTimeMillis();
                this.recordUserProperty(NPStringFog.decode(""), "", null, expirationTime);
                long sessionTime = this.manager.getClock().currentTimeMillis();
                this.recordUserProperty(NPStringFog.decode(""), "", null, sessionTime);
            }
            // A parameter equal to 1 extends the time tracker's session at the event timestamp.
            if (bundleParcel.getLong(NPStringFog.decode(""), 0L) == 1L) {
                this.manager.getLogger().verbose().log(NPStringFog.decode(""));
                this.manager.getPermissionHelper().timeTracker.extendSession(timestamp, true);
            }
            // Keys are walked in sorted order, and every Bundle, Parcelable array or ArrayList
            // value is rewritten as a Bundle array. For example, a single Bundle becomes an array
            // of one. Array elements that are not Bundles make Arrays.copyOf or toArray throw
            // ArrayStoreException.
            ArrayList bundleParcels = new ArrayList(bundleParcel.keySet());
            Collections.sort(bundleParcels);
            for (int index = 0; index < bundleParcels.size(); index++) {
                String paramName = (String) bundleParcels.get(index);
                if (paramName != null) {
                    this.manager.getUtils();
                    Bundle[] arr;
                    Object item = bundleParcel.get(paramName);
                    if (item instanceof Bundle) {
                        arr = new Bundle[]{(Bundle) item};
                    } else if (item instanceof Parcelable[]) {
                        Parcelable[] parcelables = (Parcelable[]) item;
                        arr = Arrays.copyOf(parcelables, parcelables.length, Bundle[].class);
                    } else if (item instanceof ArrayList) {
                        ArrayList list = (ArrayList) item;
                        arr = (Bundle[]) list.toArray(new Bundle[list.size()]);
                    } else {
                        arr = null;
                    }
                    if (arr != null) {
                        bundleParcel.putParcelableArray(paramName, arr);
                    }
                }
            }
            // events holds only the bundle added above, so this loop runs once and index 0 keeps
            // the event's own name.
            for (int index = 0; index < events.size(); index++) {
                Bundle secondaryBundle = (Bundle) events.get(index);
                String data = index != 0 ? NPStringFog.decode("") : event;
                secondaryBundle.putString(originKey, origin);
                if (flag2) {
                    // With flag2 set, the bundle is replaced by sanitizeBundle's result before it
                    // is wrapped and sent.
                    secondaryBundle = this.manager.getUtils().sanitizeBundle(secondaryBundle);
                }
                EventParcel eventData = new EventParcel(data, new EventBundle(secondaryBundle), origin, timestamp);
                this.manager.getUploadManager().logEvent(eventData, id);
                // Listeners are skipped for screen-origin events, and each listener gets its own
                // Bundle copy so it cannot change what was queued or what the next listener sees.
                if (!isScreenEvent) {
                    Iterator callbacks = this.listeners.iterator();
                    while (callbacks.hasNext()) {
                        EventListener listener = (EventListener) callbacks.next();
                        listener.onEvent(origin, event, new Bundle(secondaryBundle), timestamp);
                    }
                }
            }
            this.manager.getContextHolder();
            // After an engagement event on a known screen, the start tracker records a new start
            // at the current elapsed realtime.
            if ((this.manager.getEventSink().getScreen(false) != null) && engagementEvent.equals(event)) {
                HandlerScheduler scheduler = this.manager.getPermissionHelper();
                long timeInMs = this.manager.getClock().elapsedRealtime();
                scheduler.startTracker.record(true, true, timeInMs);
            }
        }
    }

    /**
     * Fills a default origin and an empty bundle for nulls. A matching screen-view name goes
     * straight to the event sink while that flag is on; anything else is copied and posted. Note
     * the parameter order on the way down: flag2 becomes the sanitize flag, the computed
     * highPriority the next one, and the negation of flag1 the third.
     */
    public final void logEventFiltered(String origin, String name, Bundle params, boolean flag1, boolean flag2, long timestamp) {
        String str = origin == null ? NPStringFog.decode("") : origin;
        Bundle current = params == null ? new Bundle() : params;
        if (this.manager.getConfig().isEnabled(null, SettingsRegistry.fetchTimeoutMs) && EventBuilder.safeEquals(name, NPStringFog.decode(""))) {
            this.manager.getEventSink().logScreenView(current, timestamp);
        } else {
            boolean highPriority = !flag2 || (this.interceptor == null) || EventBuilder.isInternalName(name);
            dispatchEventCopy(str, name, timestamp, current, flag2, highPriority, !flag1, null);
        }
    }

    public final void dispatchEventCopy(String origin, String name, long timestamp, Bundle params, boolean flag1, boolean flag2, boolean flag3, String id) {
        // Copies nested bundles so later changes by the caller do not reach the queued event
        Bundle copy = new Bundle(params);
        for (String key : copy.keySet()) {
            Object value = copy.get(key);
            if (value instanceof Bundle) {
                copy.putBundle(key, new Bundle((Bundle) value));
            } else if (value instanceof Parcelable[]) {
                Parcelable[] parcelables = (Parcelable[]) value;
                for (int index = 0; index < parcelables.length; ++index) {
                    Parcelable parcelable = parcelables[index];
                    if (parcelable instanceof Bundle) {
                        parcelables[index] = new Bundle((Bundle) parcelable);
                    }
                }
            } else if (value instanceof List) {
                List list = (List) value;
                for (int index = 0; index < list.size(); ++index) {
                    Object item = list.get(index);
                    if (item instanceof Bundle) {
                        list.set(index, new Bundle((Bundle) item));
                    }
                }
            }
        }

        // The copy, not the caller's bundle, goes into the posted task, so the worker sees the
        // values as they were at call time.
        DispatchCopyTask task = new DispatchCopyTask(this, origin, name, timestamp, copy, flag1, flag2, flag3, id);
        this.manager.getExecutor().post(task);
    }

    public final void setUserProperty(String origin, String name, Object value, boolean flag) {
        long currentTime = this.manager.getClock().currentTimeMillis();
        this.setUserPropertyInternal(origin, name, value, flag, currentTime);
    }

    /**
     * Validates a user property name and value on the calling thread and posts the result. A null
     * origin gets a default, and a null value is posted to clear the property. With flag set,
     * validateUserPropertyName decides. Otherwise the manual check gives 6 for a missing name, 15
     * for a reserved one, 0 for a name of at most 24 characters, and 6 again for a longer one.
     */
    public final void setUserPropertyInternal(String origin, String name, Object value, boolean flag, long timestamp) {
        String str2;
        int errorCode;
        if (origin == null) {
            str2 = NPStringFog.decode("");
        } else {
            str2 = origin;
        }
        if (flag) {
            errorCode = this.manager.getUtils().validateUserPropertyName(name);
        } else {
            EventBuilder utils = this.manager.getUtils();
            String nameType = NPStringFog.decode("");
            if (!utils.isNamePresent(nameType, name)) {
                errorCode = 6;
            } else if (!utils.isNameAllowed(nameType, ParamNameTables.RESERVED_PARAM_NAMES, null, name)) {
                errorCode = 15;
            } else {
                utils.manager.getConfig();
                if (utils.isNameWithinLength(nameType, 24, name)) {
                    errorCode = 0;
                } else {
                    errorCode = 6;
                }
            }
        }
        if (errorCode != 0) {
            EventBuilder eventUtils = this.manager.getUtils();
            this.manager.getConfig();
            String str3 = eventUtils.truncate(name, 24, true);
            int len = name != null ? name.length() : 0;
            // The report carries the name truncated to 24 characters and its length, or 0 for
            // null.
            this.manager.getUtils().reportError(this.reporter, null, errorCode, NPStringFog.decode(""), str3, len);
        } else if (value != null) {
            errorCode = this.manager.getUtils().validateUserPropertyValue(name, value);
            if (errorCode != 0) {
                EventBuilder eventUtils = this.manager.getUtils();
                this.manager.getConfig();
                String str4 = eventUtils.truncate(name, 24, true);
                // For value errors the reported length is the string length of text values and 0
                // for any other type.
                int len = (value instanceof String) || (value instanceof CharSequence) ? String.valueOf(value).length() : 0;
                this.manager.getUtils().reportError(this.reporter, null, errorCode, NPStringFog.decode(""), str4, len);
            } else {
                // Values that pass validation are normalized, and a null result drops the property
                // without a report.
                Object sanitized = this.manager.getUtils().normalizeUserPropertyValue(name, value);
                if (sanitized != null) {
                    enqueueUserProperty(str2, name, timestamp, sanitized);
                }
            }
        } else {
            enqueueUserProperty(str2, name, timestamp, null);
        }
    }

    public final void enqueueUserProperty(String origin, String name, long timestamp, Object value) {
        EnqueueUserPropertyTask task = new EnqueueUserPropertyTask(this, origin, name, value, timestamp);
        this.manager.getExecutor().post(task);
    }

    /**
     * Worker-only. One special name is rewritten before storage. A non-empty string is lowercased,
     * turned into 1 or 0 and stored under a replacement name. Another non-null value keeps the
     * original name. A null value stores null under the replacement name. The consent-setting
     * preference is written before the measurement and readiness checks, so it changes even when
     * the property itself is dropped.
     */
    public final void recordUserProperty(String origin, String name, Object value, long timestamp) {
        d.i.b.e.g.q.o_2.g(origin);
        d.i.b.e.g.q.o_2.g(name);
        this.assertOnWorker();
        this.assertInitialized();
        boolean isSpecialName = NPStringFog.decode("").equals(name);
        // The special property is stored under a replacement name when it carries a string or no value
        String targetName = NPStringFog.decode("");
        Object targetValue;
        if (isSpecialName) {
            if ((value instanceof String) && (!TextUtils.isEmpty((String) value))) {
                String str3 = ((String) value).toLowerCase(Locale.ENGLISH);
                String matchValue = NPStringFog.decode("");
                Long flagValue = true != matchValue.equals(str3) ? 0L : 1L;
                StringPreference setting = this.manager.getPrefs().consentSettings;
                // The preference receives a different marker depending on whether the lowercased
                // value matched, and initialize later reads that marker back.
                if (flagValue.longValue() == 1L) {
                    matchValue = NPStringFog.decode("");
                }
                setting.set(matchValue);
                targetValue = flagValue;
            } else if (value != null) {
                targetName = name;
                targetValue = value;
            } else {
                StringPreference setting = this.manager.getPrefs().consentSettings;
                setting.set(NPStringFog.decode(""));
                targetValue = value;
            }
        } else {
            targetName = name;
            targetValue = value;
        }
        if (!this.manager.isMeasurementEnabled()) {
            this.manager.getLogger().verbose().log(NPStringFog.decode(""));
            return;
        }
        // Unlike the disabled case above, a manager that is not ready drops the property without
        // logging.
        if (!this.manager.isReady()) {
            return;
        }
        UserAttributeParcel userAttributeParcel = new UserAttributeParcel(targetName, timestamp, targetValue, origin);
        this.manager.getUploadManager().setUserAttribute(userAttributeParcel);
    }

    /**
     * Clears the shared id on the calling thread right away and leaves the rest of the reset to
     * the posted task.
     */
    public final void resetAnalyticsData(long timestamp) {
        this.appInstanceId.set(null);
        ResetAnalyticsTask task = new ResetAnalyticsTask(this, timestamp);
        this.manager.getExecutor().post(task);
    }

    /**
     * Worker-only. It clears the start tracker, records timestamp as the last open time, and
     * clears the deep link, user property, refresh time and default parameters. The session time
     * is zeroed when the metrics flag is on. Consent in preferences is set to the opposite of the
     * measurement state unless config overrides collection, and the upload manager resets only
     * when keepTime is true. dispatchEnabled ends as the negation of the measurement state.
     */
    public final void resetData(long timestamp, boolean keepTime) {
        this.assertOnWorker();
        this.assertInitialized();
        this.manager.getLogger().info().log(NPStringFog.decode(""));
        HandlerScheduler scheduler = this.manager.getPermissionHelper();
        scheduler.assertOnWorker();
        scheduler.startTracker.clear();
        boolean enabled = this.manager.isMeasurementEnabled();
        AppPreferences prefs = this.manager.getPrefs();
        prefs.lastOpenTime.set(timestamp);
        if (!TextUtils.isEmpty(prefs.manager.getPrefs().deepLink.get())) {
            prefs.deepLink.set(null);
        }
        SessionFlags.load();
        ConfigReader config = prefs.manager.getConfig();
        FlagValue<Boolean> key = SettingsRegistry.metricsEnabled;
        if (config.isEnabled(null, key)) {
            prefs.lastSessionTime.set(0L);
        }
        if (!prefs.manager.getConfig().hasCollectionOverride()) {
            prefs.setConsent(!enabled);
        }
        prefs.userProperty.set(null);
        prefs.lastRefreshTime.set(0L);
        prefs.sessionId.set(null);
        if (keepTime) {
            this.manager.getUploadManager().resetData();
        }
        SessionFlags.load();
        if (this.manager.getConfig().isEnabled(null, key)) {
            this.manager.getPermissionHelper().timeTracker.reset();
        }
        this.dispatchEnabled = !enabled;
    }

    /**
     * Worker-only and skipped when the manager is not ready. It may post a StartupTask, then tells
     * the upload manager about the launch, clears dispatchEnabled and checks for an
     * operating-system version change.
     */
    public final void recordAppLaunch() {
        this.assertOnWorker();
        this.assertInitialized();
        if (!this.manager.isReady()) {
            return;
        }
        if (this.manager.getConfig().isEnabled(null, SettingsRegistry.deepLinkCheckEnabled)) {
            ConfigReader config = this.manager.getConfig();
            config.manager.getContextHolder();
            Boolean value = config.readBooleanFlag(NPStringFog.decode(""));
            // The startup task is posted only when the deep-link flag is on and the boolean config
            // value is present and true.
            if (value != null && value) {
                this.manager.getLogger().info().log(NPStringFog.decode(""));
                StartupTask task = new StartupTask(this);
                this.manager.getExecutor().post(task);
            }
        }
        this.manager.getUploadManager().onAppLaunch();
        this.dispatchEnabled = false;
        AppPreferences preferences = this.manager.getPrefs();
        preferences.assertOnWorker();
        String key = NPStringFog.decode("");
        String version = preferences.getPreferences().getString(key, null);
        preferences.manager.getServiceHelper().ensureInitialized();
        String current = Build.VERSION.RELEASE;
        // The current OS release is saved whenever it differs from the stored one.
        if (!TextUtils.isEmpty(current) && !current.equals(version)) {
            SharedPreferences.Editor prefs = preferences.getPreferences().edit();
            prefs.putString(key, current);
            prefs.apply();
        }
        // An event carrying the previous version is logged only when a version was stored and
        // differs. For example, stored 12 and current 13 logs 12 and stores 13, while a first run
        // with nothing stored only saves the version.
        if (!TextUtils.isEmpty(version)) {
            this.manager.getServiceHelper().ensureInitialized();
            if (!version.equals(current)) {
                Bundle bundle2 = new Bundle();
                bundle2.putString(NPStringFog.decode(""), version);
                this.logEvent(NPStringFog.decode(""), "", bundle2);
            }
        }
    }

    /**
     * Worker-only. A null argument always clears the interceptor. A non-null one that differs from
     * the current interceptor goes through a check on whether the current one is null before the
     * assignment.
     */
    public final void setInterceptor(EventInterceptor eior) {
        EventInterceptor interceptor;
        this.assertOnWorker();
        this.assertInitialized();
        if (eior != null) {
            interceptor = this.interceptor;
            if (eior != interceptor) {
                d.i.b.e.g.q.o_2.o(interceptor == null, NPStringFog.decode(""));
            }
        }
        this.interceptor = eior;
    }

    /**
     * The listener set ignores duplicates, so adding the same listener twice only logs a warning;
     * unregisterListener likewise warns when the listener was absent.
     */
    public final void registerListener(EventListener eventListener) {
        this.assertInitialized();
        d.i.b.e.g.q.o_2.k(eventListener);
        if (!this.listeners.add(eventListener)) {
            this.manager.getLogger().warning().log(NPStringFog.decode(""));
        }
    }

    public final void unregisterListener(EventListener eventListener) {
        this.assertInitialized();
        d.i.b.e.g.q.o_2.k(eventListener);
        if (!this.listeners.remove(eventListener)) {
            this.manager.getLogger().warning().log(NPStringFog.decode(""));
        }
    }

    /**
     * Returns 25 for any name.
     */
    public final int getMaxUserProperties(String str) {
        d.i.b.e.g.q.o_2.g(str);
        this.manager.getConfig();
        return 25;
    }

    public final void setConditionalUserProperty(Bundle conditionalUserProperty) {
        long currentTime = this.manager.getClock().currentTimeMillis();
        setConditionalUserPropertyAt(conditionalUserProperty, currentTime);
    }

    /**
     * Works on a copy of the bundle with one key stripped, warning when that key was non-empty.
     * Name, origin and value must be present. Name and value must pass validation and
     * normalization, and the creation time is set to timestamp. A timeout is checked only when a
     * condition string is set, while the lifetime is always checked. Only a bundle that passes
     * every check is posted as a ConditionalEventTask.
     */
    public final void setConditionalUserPropertyAt(Bundle bundleParcel, long timestamp) {
        d.i.b.e.g.q.o_2.k(bundleParcel);
        Bundle bundle = new Bundle(bundleParcel);
        String strippedKey = NPStringFog.decode("");
        if (!TextUtils.isEmpty(bundle.getString(strippedKey))) {
            this.manager.getLogger().warning().log(NPStringFog.decode(""));
        }
        bundle.remove(strippedKey);
        d.i.b.e.g.q.o_2.k(bundle);
        BundleUtils.getTyped(bundle, strippedKey, String.class, null);
        String requiredKey = NPStringFog.decode("");
        BundleUtils.getTyped(bundle, requiredKey, String.class, null);
        String nameKey = NPStringFog.decode("");
        BundleUtils.getTyped(bundle, nameKey, String.class, null);
        String valueKey = NPStringFog.decode("");
        BundleUtils.getTyped(bundle, valueKey, Object.class, null);
        String conditionKey = NPStringFog.decode("");
        BundleUtils.getTyped(bundle, conditionKey, String.class, null);
        Long zero = 0L;
        String timeoutKey = NPStringFog.decode("");
        BundleUtils.getTyped(bundle, timeoutKey, Long.class, zero);
        BundleUtils.getTyped(bundle, NPStringFog.decode(""), String.class, null);
        BundleUtils.getTyped(bundle, NPStringFog.decode(""), Bundle.class, null);
        BundleUtils.getTyped(bundle, NPStringFog.decode(""), String.class, null);
        BundleUtils.getTyped(bundle, NPStringFog.decode(""), Bundle.class, null);
        String lifetimeKey = NPStringFog.decode("");
        BundleUtils.getTyped(bundle, lifetimeKey, Long.class, zero);
        BundleUtils.getTyped(bundle, NPStringFog.decode(""), String.class, null);
        BundleUtils.getTyped(bundle, NPStringFog.decode(""), Bundle.class, null);
        d.i.b.e.g.q.o_2.g(bundle.getString(nameKey));
        d.i.b.e.g.q.o_2.g(bundle.getString(requiredKey));
        d.i.b.e.g.q.o_2.k(bundle.get(valueKey));
        bundle.putLong(NPStringFog.decode(""), timestamp);
        String str = bundle.getString(nameKey);
        Object obj = bundle.get(valueKey);
        if (this.manager.getUtils().validateUserPropertyName(str) != 0) {
            Logger2 logger2 = this.manager.getLogger().error();
            String formatted = this.manager.getDataHelper().formatUserProperty(str);
            logger2.log(NPStringFog.decode(""), formatted);
            return;
        }
        if (this.manager.getUtils().validateUserPropertyValue(str, obj) != 0) {
            Logger2 logger2 = this.manager.getLogger().error();
            String formatted = this.manager.getDataHelper().formatUserProperty(str);
            logger2.log(NPStringFog.decode(""), formatted, obj);
            return;
        }
        Object recordValue = this.manager.getUtils().normalizeUserPropertyValue(str, obj);
        if (recordValue == null) {
            Logger2 logger2 = this.manager.getLogger().error();
            String formatted = this.manager.getDataHelper().formatUserProperty(str);
            logger2.log(NPStringFog.decode(""), formatted, obj);
            return;
        }
        // The normalized value is put back into the bundle so the posted task sees the same form
        // that setUserProperty would store.
        BundleUtils.putObject(bundle, recordValue);
        long timeout = bundle.getLong(timeoutKey);
        if (!TextUtils.isEmpty(bundle.getString(conditionKey))) {
            this.manager.getConfig();
            // Both the timeout and the lifetime must lie in 1 to 15552000000 ms, which is 180 days
            // of 86400000 ms. A missing lifetime reads as 0 from getLong and is rejected with an
            // error log.
            if (timeout > 15552000000L || timeout < 1L) {
                Logger2 logger2 = this.manager.getLogger().error();
                String formatted = this.manager.getDataHelper().formatUserProperty(str);
                Long boxedTimeout = timeout;
                logger2.log(NPStringFog.decode(""), formatted, boxedTimeout);
                return;
            }
        }
        long lifetime = bundle.getLong(lifetimeKey);
        this.manager.getConfig();
        if (lifetime <= 15552000000L && lifetime >= 1L) {
            ConditionalEventTask task = new ConditionalEventTask(this, bundle);
            this.manager.getExecutor().post(task);
            return;
        }
        Logger2 logger2 = this.manager.getLogger().error();
        String formatted = this.manager.getDataHelper().formatUserProperty(str);
        Long boxedLifetime = lifetime;
        logger2.log(NPStringFog.decode(""), formatted, boxedLifetime);
    }

    /**
     * Builds a new bundle with the origin and current time, adding the name and its bundle only
     * for a non-null name, and posts it as an InboundEventTask.
     */
    public final void clearConditionalUserProperty(String origin, String name, Bundle param) {
        long timestamp = this.manager.getClock().currentTimeMillis();
        d.i.b.e.g.q.o_2.g(origin);
        Bundle params = new Bundle();
        params.putString(NPStringFog.decode(""), origin);
        params.putLong(NPStringFog.decode(""), timestamp);
        if (name != null) {
            params.putString(NPStringFog.decode(""), name);
            params.putBundle(NPStringFog.decode(""), param);
        }
        InboundEventTask task = new InboundEventTask(this, params);
        this.manager.getExecutor().post(task);
    }

    // The names that the library's other parts use for the members above.

    public final void queueConditionalProperty(ConditionalProperty property) {
        // Passes the property straight to the upload manager, without the validation that
        // setConditionalUserPropertyAt applies.
        this.manager.getUploadManager().queueConditionalUserProperty(property);
    }

    /**
     * applyConsent, checkAppVersionChange and updateAppId only forward to the methods above, so
     * they keep those methods' thread and readiness rules.
     */
    public final void applyConsent(CacheEntry entry) {
        updateMeasurementFromConsent(entry);
    }

    public final void checkAppVersionChange() {
        recordAppLaunch();
    }

    public final void updateAppId(String appInstanceId) {
        setScreenName(appInstanceId);
    }
}
