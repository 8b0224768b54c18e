/*
 * Keeps the measurement component's persisted state in one SharedPreferences file, exposed as
 * typed preference fields plus a few direct key reads and writes. onFinish opens the file, records
 * the first-run marker and builds the sampled counter. It must therefore run before
 * getPreferences, which calls ensureStarted and then null-checks the field. Most accessors call
 * checkOnWorkerThread, so they belong on the measurement worker thread. getCachedAdId holds the
 * advertising id and its limit-tracking flag in memory until a deadline on the elapsed-realtime
 * clock, instead of fetching on each call.
 */
package app.analytics.internal;

import app.availability.common.Preconditions;
import android.content.SharedPreferences;
import android.util.Pair;

import app.ads.identifier.AdIdFetcher;

import obfuse.NPStringFog;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

public final class AppPreferences extends ManagedComponent {
    public static final Pair<String, Long> defaultCampaign =
            new Pair<>(NPStringFog.decode(""), 0L);
    /**
     * Set only in onFinish and null until then; hasPreferences tests for that null instead of
     * throwing.
     */
    public SharedPreferences preferences;
    public SampledEventCounter monitoringSample;
    /**
     * In-memory advertising id, reused while the elapsed-realtime clock is below nextAdIdRefresh;
     * it is never written to the preferences file.
     */
    public String cachedAdId;
    public boolean cachedLimitAdTracking;
    /**
     * Measured on the elapsed-realtime clock rather than wall time, so changing the device clock
     * neither extends nor shortens the cache.
     */
    public long nextAdIdRefresh;
    /**
     * Holds the marker as read before onFinish writes it, so it is false only on the start where
     * the marker was absent and true on later starts.
     */
    public boolean isFirstRun;
    public final LongPreference sessionStart =
            new LongPreference(this, NPStringFog.decode(""), 0L);
    public final LongPreference sessionEnd =
            new LongPreference(this, NPStringFog.decode(""), 0L);
    public final LongPreference sessionCount =
            new LongPreference(this, NPStringFog.decode(""), 0L);
    public final LongPreference sessionLength =
            new LongPreference(this, NPStringFog.decode(""), 0L);
    /**
     * Default of 1800000 ms is 30 minutes; isRefreshDue compares against it.
     */
    public final LongPreference sessionTimeout =
            new LongPreference(this, NPStringFog.decode(""), 1800000L);
    public final BooleanPreference sessionActive =
            new BooleanPreference(this, NPStringFog.decode(""), true);
    public final LongPreference lastSessionTime =
            new LongPreference(this, NPStringFog.decode(""), 0L);
    public final StringPreference installReferrer =
            new StringPreference(this, NPStringFog.decode(""), null);
    public final BooleanPreference trackingEnabled =
            new BooleanPreference(this, NPStringFog.decode(""), false);
    public final LongPreference firstOpenTime =
            new LongPreference(this, NPStringFog.decode(""), 0L);
    public final LongPreference lastOpenTime =
            new LongPreference(this, NPStringFog.decode(""), 0L);
    public final LongPreference engagementTime =
            new LongPreference(this, NPStringFog.decode(""), 0L);
    public final StringPreference consentSettings =
            new StringPreference(this, NPStringFog.decode(""), null);
    public final BooleanPreference appOpened =
            new BooleanPreference(this, NPStringFog.decode(""), false);
    public final BooleanPreference appClosed =
            new BooleanPreference(this, NPStringFog.decode(""), false);
    public final LongPreference crashCount =
            new LongPreference(this, NPStringFog.decode(""), 0L);
    public final StringPreference deepLink =
            new StringPreference(this, NPStringFog.decode(""), null);
    public final StringPreference userProperty =
            new StringPreference(this, NPStringFog.decode(""), null);
    public final LongPreference lastRefreshTime =
            new LongPreference(this, NPStringFog.decode(""), 0L);
    public final PrefsBundleStore sessionBundle = new PrefsBundleStore(this, NPStringFog.decode(""), null);

    /**
     * The same object as sessionBundle, so reads and writes through either name reach one store.
     */
    public final PrefsBundleStore sessionId = sessionBundle;
    public final LongPreference storedTimestamp = new LongPreference(this, "first_seen_time", 0L);
    public final LongPreference lastSyncMarker = new LongPreference(this, "last_sync_time", 0L);
    public final LongPreference lastUploadMarker = new LongPreference(this, "last_upload_marker", 0L);
    public final LongPreference lastPurgeMarker = new LongPreference(this, "last_purge_time", 0L);
    public final LongPreference lastUploadTime = new LongPreference(this, "last_upload_time", 0L);
    public final LongPreference lastUploadAttemptTime = new LongPreference(this, "last_upload_attempt_time", 0L);
    public final LongPreference backoffTime = new LongPreference(this, "backoff_time", 0L);
    public final LongPreference lastCleanup = new LongPreference(this, "last_cleanup_time", 0L);
    public final StringPreference appIdPref = new StringPreference(this, "app_instance_id", null);

    public AppPreferences(AppMeasurementManager measurement) {
        super(measurement);
    }

    @Override
    public final boolean checkPreconditions() {
        return true;
    }

    @Override
    @EnsuresNonNull.List({@EnsuresNonNull("this.preferences"), @EnsuresNonNull("this.monitoringSample")})
    public final void onFinish() {
        // Mode 0 is Context.MODE_PRIVATE, so the file belongs to this app alone.
        preferences = measurement.getContext()
                .getSharedPreferences(NPStringFog.decode(""), 0);
        isFirstRun = preferences.getBoolean(NPStringFog.decode(""), false);
        if (!isFirstRun) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(NPStringFog.decode(""), true);
            // apply() writes asynchronously, but isFirstRun already holds the value read before
            // the write, so this run still sees the marker as absent.
            editor.apply();
        }
        measurement.getConfig();
        // Clamps the configured interval at zero so a negative setting never reaches the counter;
        // for example, -5 becomes 0.
        long minInterval = Math.max(0L,
                SettingsRegistry.dailyIntervalMs.get(null).longValue());
        monitoringSample = new SampledEventCounter(this, NPStringFog.decode(""), minInterval, null);
    }

    public final Pair<String, Boolean> getCachedAdId(String packageName) {
        checkOnWorkerThread();
        long elapsedTime = measurement.getClock().elapsedRealtime();
        // Reuse the cached id until the refresh deadline passes
        if (cachedAdId != null && elapsedTime < nextAdIdRefresh) {
            return new Pair<>(cachedAdId, cachedLimitAdTracking);
        }
        // The deadline moves forward before the fetch, so a failed fetch is also reused until
        // then; for example, elapsed 10000 with a 60000 timeout gives 70000.
        nextAdIdRefresh =
                elapsedTime + measurement.getConfig().getLong(packageName, SettingsRegistry.cacheTimeoutMs);
        AdIdFetcher.Result adInfo = null;

        AdIdFetcher.setFetching(true);
        try {
            adInfo = AdIdFetcher.fetch(measurement.getContext());
            // A null result keeps whatever id and flag an earlier call cached.
            if (adInfo != null) {
                cachedAdId = adInfo.getId();
                cachedLimitAdTracking = adInfo.isTrackingLimited();
            }
            // Replaces a still-missing id with a fixed fallback value before returning.
            if (cachedAdId == null) {
                cachedAdId = NPStringFog.decode("");
            }
        }
        catch (Exception exception) {
            // Any fetch exception is logged and resets the id to the fallback, while the
            // limit-tracking flag keeps its previous value.
            measurement.getLogger().serviceError().logArg(NPStringFog.decode(""), exception);
            cachedAdId = NPStringFog.decode("");
        }
        AdIdFetcher.setFetching(false);
        return new Pair<>(cachedAdId,  cachedLimitAdTracking);
    }

    public final SharedPreferences getPreferences() {
        checkOnWorkerThread();
        ensureStarted();
        app.availability.common.Preconditions.checkNotNull(preferences);
        return preferences;
    }

    public final void setLimitAdTracking(Boolean limitAdTracking) {
        checkOnWorkerThread();
        SharedPreferences.Editor editor = getPreferences().edit();
        // Null removes the key, so getLimitAdTracking returns null again; this keeps "unset"
        // distinct from false.
        if (limitAdTracking != null) {
            editor.putBoolean(NPStringFog.decode(""), limitAdTracking);
        } else {
            editor.remove(NPStringFog.decode(""));
        }
        editor.apply();
    }

    public final Boolean getLimitAdTracking() {
        checkOnWorkerThread();
        // The key is tested first, so the default passed to getBoolean only matters if the key
        // vanishes between the two reads.
        if (getPreferences().contains(NPStringFog.decode(""))) {
            return getPreferences().getBoolean(NPStringFog.decode(""), true);
        }
        return null;
    }

    public final boolean isInSample(int sampledRate) {
        // A missing stored rate reads as 100; CacheEntry.isAllowed decides how it compares with
        // the requested rate.
        return CacheEntry.isAllowed(sampledRate,
                getPreferences().getInt(NPStringFog.decode(""), 100));
    }
    public final CacheEntry getConsentSettings() {
        checkOnWorkerThread();
        // Missing settings are read as an empty string and handed to CacheEntry.parse like any
        // stored value.
        String settings = getPreferences().getString(NPStringFog.decode(""), "");
        return CacheEntry.parse(settings);
    }

    public final void setConsent(boolean remote) {
        checkOnWorkerThread();
        // Boxed only so it can be passed as a log argument.
        Boolean remoteUpdated = (Boolean) remote;
        measurement.getLogger().verbose().logArg(NPStringFog.decode(""),
                remoteUpdated);
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(NPStringFog.decode(""), remote);
        editor.apply();
    }

    public final boolean hasPreferences() {
        // Unlike getPreferences, this neither starts the component nor throws; before onFinish it
        // simply returns false.
        if (preferences == null) {
            return false;
        }
        return preferences.contains(NPStringFog.decode(""));
    }

    public final boolean isRefreshDue(long loadTime) {
        // Example: with the default 1800000 ms timeout, lastSessionTime 1000000 and loadTime
        // 2900000, 2900000 - 1800000 = 1100000 > 1000000, so a refresh is due; an exact tie is not
        // due.
        return (loadTime - sessionTimeout.get()) > lastSessionTime.get();
    }

    /**
     * From here down the methods delegate to the members above and inherit their thread and
     * start-up rules.
     */
    public final SharedPreferences getSharedPreferences() {
        return getPreferences();
    }

    public final void checkReady() {
        ensureStarted();
    }

    public final void ensureInitialized() {
        ensureStarted();
    }

    public final boolean isInitialized() {
        return isStarted();
    }

    public final CacheEntry getConsent() {
        return getConsentSettings();
    }

    public final CacheEntry getSettings() {
        return getConsentSettings();
    }

    public final boolean isConsentPriorityAllowed(int priority) {
        return isInSample(priority);
    }

    /** Keeps the app's measurement switch where the manager's status reads it; null forgets it. */
    public final void setMeasurementEnabled(Boolean enabled) {
        setLimitAdTracking(enabled);
    }
}
