/*
 * Builds a process-wide table of typed setting descriptors and gives a way to read the values that
 * a content provider holds. Each public static field is made during class initialization by
 * register, which wraps a key, a production default, a testing default and an optional supplier
 * into a FlagValue and appends it to allSettings. The list therefore fills in field declaration
 * order the first time the class is touched. Most suppliers read a holder in the config flags
 * package, and a few pass null. readSettingsMap and getOverrides query the provider through a
 * Context and return its name-to-value pairs, or an empty map when no provider map comes back.
 */
package app.analytics.internal;

import android.content.Context;

import app.config.flags.BooleanFlag;
import app.config.flags.BooleanFlagHolder;
import app.config.flags.BooleanFlags;
import app.config.flags.ConfigFlags;
import app.config.flags.ConfigStore;
import app.config.flags.DebugFlags;
import app.config.flags.DurationFlags;
import app.config.flags.ExperimentFlags;
import app.config.flags.ExperimentFlags2;
import app.config.flags.FallbackFlags;
import app.config.flags.FeatureFlags;
import app.config.flags.FeatureFlags2;
import app.config.flags.FeatureFlags3;
import app.config.flags.FeatureFlagsA;
import app.config.flags.FlagConfig;
import app.config.flags.ProviderFlagMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import obfuse.NPStringFog;

/**
 * Holds only static members, and each field is one shared instance for the whole process, created
 * once when the class initializes.
 */
public final class SettingsRegistry {
    /**
     * This must stay declared above every register call. Static initializers run in textual order,
     * and register appends to this list, so a descriptor declared above it would find the list
     * still null and class initialization would fail with a NullPointerException. The synchronized
     * wrapper guards single add calls only; code that iterates it, as through getAllSettings, has
     * to hold the list's own lock while walking it.
     */
    public static final List<FlagValue<?>> allSettings =
        Collections.synchronizedList(new ArrayList<>());
    public static final Set<FlagValue<?>> uniqueSettings =
        Collections.synchronizedSet(new HashSet<>());

    /**
     * The supplier is a bound method reference, so ConfigFlags.lookupTimeoutMs is evaluated once,
     * here at class initialization, and a null holder would throw right away rather than on first
     * use. connectionPoolSize reads the same holder.
     */
    public static final FlagValue<Long> cacheTimeoutMs =
        register(NPStringFog.decode(""), 10000L, 10000L, ConfigFlags.lookupTimeoutMs::get);

    /**
     * Both defaults are 86400000 ms, which is 24 × 3600000. syncIntervalMs uses the same default
     * but reads expiryMillis instead of dayMillis.
     */
    public static final FlagValue<Long> dailyIntervalMs =
        register(NPStringFog.decode(""), 86400000L, 86400000L, ConfigFlags.dayMillis::get);

    /**
     * This is the one descriptor here whose two defaults differ: production gets 86400000 ms (24
     * hours) and testing gets 3600000 ms (one hour). Its supplier reads sessionMillis.
     */
    public static final FlagValue<Long> hourlyIntervalMs =
        register(NPStringFog.decode(""), 86400000L, 3600000L, ConfigFlags.sessionMillis::get);

    public static final FlagValue<String> primaryServerUrl =
        register(NPStringFog.decode(""), "", "", ConfigFlags.endpointUrl::get);

    public static final FlagValue<String> fallbackServerUrl =
        register(NPStringFog.decode(""), "", "", ConfigFlags.secondaryKey::get);

    /**
     * Unlike a method reference, this lambda looks up ConfigFlags.percentLimit each time it runs,
     * then narrows the result with intValue, so a stored value above 2147483647 would not keep its
     * value. percentLimit also feeds defaultBatchSize and maxExperimentIds, so changing that one
     * holder moves all three descriptors.
     */
    public static final FlagValue<Integer> maxRetryCount =
        register(NPStringFog.decode(""), 100, 100, () -> ConfigFlags.percentLimit.get().intValue());

    public static final FlagValue<Integer> maxBufferSize =
        register(NPStringFog.decode(""), 65536, 65536, () -> ConfigFlags.bufferBytes.get().intValue());

    public static final FlagValue<Integer> maxCacheSize =
        register(NPStringFog.decode(""), 65536, 65536, () -> ConfigFlags.chunkBytes.get().intValue());

    /**
     * The Integer descriptors from here on follow the same pattern. Each lambda narrows a
     * ConfigFlags holder with intValue, and the defaults (1000, 100000, 50000 and so on) all sit
     * well inside int range.
     */
    public static final FlagValue<Integer> maxBatchSize =
        register(NPStringFog.decode(""), 1000, 1000, () -> ConfigFlags.pingMs.get().intValue());

    public static final FlagValue<Integer> maxLogEntries =
        register(NPStringFog.decode(""), 100000, 100000, () -> ConfigFlags.maxEventBytes.get().intValue());

    public static final FlagValue<Integer> requestBatchLimit =
        register(NPStringFog.decode(""), 1000, 1000, () -> ConfigFlags.secondMillis.get().intValue());

    public static final FlagValue<Integer> maxPayloadSize =
        register(NPStringFog.decode(""), 50000, 50000, () -> ConfigFlags.maxPayloadBytes.get().intValue());

    /**
     * This shares ConfigFlags.lookupTimeoutMs with cacheTimeoutMs but narrows it to Integer, so
     * the two descriptors read one source and present it as different types. Both default to
     * 10000.
     */
    public static final FlagValue<Integer> connectionPoolSize =
        register(NPStringFog.decode(""), 10000, 10000, () -> ConfigFlags.lookupTimeoutMs.get().intValue());

    public static final FlagValue<Integer> maxConcurrentTasks =
        register(NPStringFog.decode(""), 10, 10, () -> ConfigFlags.tenCount.get().intValue());

    public static final FlagValue<Integer> maxQueueEntries =
        register(NPStringFog.decode(""), 100000, 100000, () -> ConfigFlags.maxQueueSize.get().intValue());

    public static final FlagValue<String> userAgentString =
        register(NPStringFog.decode(""), "", "", ConfigFlags.tertiaryKey::get);

    /**
     * 43200000 ms is 12 × 3600000, half of the 86400000 used by dailyIntervalMs.
     */
    public static final FlagValue<Long> sessionTimeoutMs =
        register(NPStringFog.decode(""), 43200000L, 43200000L, ConfigFlags.halfDayMillis::get);

    /**
     * reconnectDelayMs and retryBackoffMs share the default 3600000 but read different holders,
     * sessionHourMs and uploadIntervalMs, so changing one holder leaves the other descriptor
     * alone.
     */
    public static final FlagValue<Long> reconnectDelayMs =
        register(NPStringFog.decode(""), 3600000L, 3600000L, ConfigFlags.sessionHourMs::get);

    public static final FlagValue<Long> retryBackoffMs =
        register(NPStringFog.decode(""), 3600000L, 3600000L, ConfigFlags.uploadIntervalMs::get);

    public static final FlagValue<Long> networkTimeoutMs =
        register(NPStringFog.decode(""), 10000L, 10000L, ConfigFlags.queueTimeoutMs::get);

    public static final FlagValue<Long> pollIntervalMs =
        register(NPStringFog.decode(""), 1000L, 1000L, ConfigFlags.pollMs::get);

    public static final FlagValue<Long> throttleIntervalMs =
        register(NPStringFog.decode(""), 500L, 500L, ConfigFlags.delayMs::get);

    public static final FlagValue<Long> refreshIntervalMs =
        register(NPStringFog.decode(""), 60000L, 60000L, ConfigFlags.minuteMillis::get);

    public static final FlagValue<Long> syncIntervalMs =
        register(NPStringFog.decode(""), 86400000L, 86400000L, ConfigFlags.expiryMillis::get);

    /**
     * 604800000 ms is 7 × 86400000. cacheExpiryMs has the same default but is supplied by
     * DurationFlags.duration.
     */
    public static final FlagValue<Long> weekIntervalMs =
        register(NPStringFog.decode(""), 604800000L, 604800000L, ConfigFlags.weekMillis::get);

    public static final FlagValue<Long> shortTimeoutMs =
        register(NPStringFog.decode(""), 15000L, 15000L, ConfigFlags.fifteenSecondsMs::get);

    public static final FlagValue<Long> halfHourIntervalMs =
        register(NPStringFog.decode(""), 1800000L, 1800000L, ConfigFlags.halfHourMillis::get);

    public static final FlagValue<Integer> maxAttempts =
        register(NPStringFog.decode(""), 6, 6, () -> ConfigFlags.sixCount.get().intValue());

    /**
     * This is kept as Long because 2419200000 = 4 × 604800000, which is above int's maximum of
     * 2147483647. Sent through an intValue lambda like the Integer descriptors, it would wrap to
     * 2419200000 − 4294967296 = −1875767296.
     */
    public static final FlagValue<Long> fourWeekIntervalMs =
        register(NPStringFog.decode(""), 2419200000L, 2419200000L, ConfigFlags.fourWeeksMillis::get);

    public static final FlagValue<Integer> maxSessions =
        register(NPStringFog.decode(""), 4, 4, () -> ConfigFlags.retryCount.get().intValue());

    public static final FlagValue<Integer> maxRecordsPerBatch =
        register(NPStringFog.decode(""), 200, 200, () -> ConfigFlags.batchSize.get().intValue());

    /**
     * This is the first descriptor registered with a null supplier. register stores the null as
     * given without a check, so these entries get no supplier from this class, only their two
     * defaults.
     */
    public static final FlagValue<Integer> defaultPageSize =
        register(NPStringFog.decode(""), 25, 25, null);

    public static final FlagValue<Integer> defaultWindowSize =
        register(NPStringFog.decode(""), 500, 500, null);

    public static final FlagValue<Integer> minPageSize =
        register(NPStringFog.decode(""), 25, 25, null);

    public static final FlagValue<Long> fetchTimeoutMs =
        register(NPStringFog.decode(""), 5000L, 5000L, ConfigFlags.fiveSecondsMs::get);

    /**
     * Boolean descriptors all use bound method references. Each holder, such as
     * FeatureFlags2.enableLogging, is therefore dereferenced during class initialization.
     */
    public static final FlagValue<Boolean> loggingEnabled =
        register(NPStringFog.decode(""), false, false, FeatureFlags2.enableLogging::get);

    public static final FlagValue<String> apiKeyOverride =
        register(NPStringFog.decode(""), "", "", ConfigFlags.primaryKey::get);

    /**
     * Three descriptors of different types (Long, Integer, Double) with null suppliers and
     * negative defaults. Each has equal production and testing values.
     */
    public static final FlagValue<Long> unsetLongValue =
        register(NPStringFog.decode(""), -1L, -1L, null);

    public static final FlagValue<Integer> unsetIntValue =
        register(NPStringFog.decode(""), -2, -2, null);

    public static final FlagValue<Double> defaultRatio =
        register(NPStringFog.decode(""), -3.0, -3.0, null);

    /**
     * defaultPercentThreshold is supplied by batchSizeSmall, and defaultBatchSize by percentLimit.
     * The field names don't decide the source; the lambda does.
     */
    public static final FlagValue<Integer> defaultPercentThreshold =
        register(NPStringFog.decode(""), 50, 50, () -> ConfigFlags.batchSizeSmall.get().intValue());

    public static final FlagValue<Integer> defaultBatchSize =
        register(NPStringFog.decode(""), 100, 100, () -> ConfigFlags.percentLimit.get().intValue());

    /**
     * BooleanFlags.enabledFlag feeds analyticsEnabled, preloadEnabled, animationsEnabled and
     * collectionFlagDisabled, so one holder value decides all four.
     */
    public static final FlagValue<Boolean> analyticsEnabled =
        register(NPStringFog.decode(""), false, false, BooleanFlags.enabledFlag::get);

    public static final FlagValue<Boolean> crashReportingEnabled =
        register(NPStringFog.decode(""), true, true, BooleanFlag.enabledFlag::get);

    public static final FlagValue<Boolean> debugModeEnabled =
        register(NPStringFog.decode(""), false, false, FlagConfig.debugLogging::get);

    public static final FlagValue<Boolean> cacheEnabled =
        register(NPStringFog.decode(""), true, true, FeatureFlags2.enableCache::get);

    public static final FlagValue<Boolean> compressionEnabled =
        register(NPStringFog.decode(""), true, true, BooleanFlagHolder.flag::get);

    /**
     * No supplier is given, so within this class the value rests on the false defaults alone.
     */
    public static final FlagValue<Boolean> encryptionEnabled =
        register(NPStringFog.decode(""), false, false, null);

    public static final FlagValue<Boolean> syncEnabled =
        register(NPStringFog.decode(""), true, true, DebugFlags.enabledU::get);

    public static final FlagValue<Boolean> notificationsEnabled =
        register(NPStringFog.decode(""), true, true, DebugFlags.enabledY::get);

    /**
     * DebugFlags.enabledF is shared by telemetryEnabled, secureConnectionEnabled, deviceIdDisabled
     * and RESET_ON_START.
     */
    public static final FlagValue<Boolean> telemetryEnabled =
        register(NPStringFog.decode(""), false, false, DebugFlags.enabledF::get);

    public static final FlagValue<Boolean> prefetchEnabled =
        register(NPStringFog.decode(""), false, false, FeatureFlags.enabledU::get);

    public static final FlagValue<Boolean> offlineModeEnabled =
        register(NPStringFog.decode(""), false, false, FeatureFlags3.enabledFlag::get);

    public static final FlagValue<Boolean> verboseLoggingEnabled =
        register(NPStringFog.decode(""), true, true, DurationFlags.enabled::get);

    /**
     * ExperimentFlags.enabledU is read by strictModeEnabled, autoUpdateEnabled,
     * ALTERNATE_APP_ID_ENABLED, fullAppUpdateEnabled and CHECK_ANALYTICS_CLASS. Redirecting any of
     * these means changing its own method reference, not the shared holder.
     */
    public static final FlagValue<Boolean> strictModeEnabled =
        register(NPStringFog.decode(""), true, true, ExperimentFlags.enabledU::get);

    public static final FlagValue<Boolean> autoRetryEnabled =
        register(NPStringFog.decode(""), false, false, FeatureFlags2.enableRetry::get);

    public static final FlagValue<Boolean> backgroundSyncEnabled =
        register(NPStringFog.decode(""), false, false, FeatureFlagsA.flag::get);

    public static final FlagValue<Boolean> compatibilityModeEnabled =
        register(NPStringFog.decode(""), true, true, ExperimentFlags.enabledY::get);

    public static final FlagValue<Boolean> betaFeaturesEnabled =
        register(NPStringFog.decode(""), false, false, FlagConfig.verboseLogging::get);

    public static final FlagValue<Boolean> experimentsEnabled =
        register(NPStringFog.decode(""), false, false, FlagConfig.diagnosticsEnabled::get);

    public static final FlagValue<Boolean> preloadEnabled =
        register(NPStringFog.decode(""), false, false, BooleanFlags.enabledFlag::get);

    public static final FlagValue<Boolean> secureConnectionEnabled =
        register(NPStringFog.decode(""), false, false, DebugFlags.enabledF::get);

    public static final FlagValue<Boolean> gzipEnabled =
        register(NPStringFog.decode(""), false, false, FeatureFlags.enabledU::get);

    public static final FlagValue<Boolean> proxyEnabled =
        register(NPStringFog.decode(""), false, false, FeatureFlags3.enabledFlag::get);

    public static final FlagValue<Boolean> localeOverrideEnabled =
        register(NPStringFog.decode(""), false, false, FeatureFlagsA.flag::get);

    public static final FlagValue<Boolean> diagnosticsEnabled =
        register(NPStringFog.decode(""), true, true, ExperimentFlags.enabledF::get);

    public static final FlagValue<Boolean> metricsEnabled =
        register(NPStringFog.decode(""), true, true, ExperimentFlags2.featureOne::get);

    public static final FlagValue<Boolean> legacyApiEnabled =
        register(NPStringFog.decode(""), false, false, FlagConfig.verboseLogging::get);

    public static final FlagValue<Boolean> debugOverlayEnabled =
        register(NPStringFog.decode(""), false, false, DebugFlags.enabledZ::get);

    public static final FlagValue<Boolean> tracingEnabled =
        register(NPStringFog.decode(""), false, false, FlagConfig.diagnosticsEnabled::get);

    public static final FlagValue<Boolean> retryOnFailureEnabled =
        register(NPStringFog.decode(""), true, true, ExperimentFlags2.featureTwo::get);

    public static final FlagValue<Boolean> hapticFeedbackEnabled =
        register(NPStringFog.decode(""), true, true, FlagConfig.measurementEnabled::get);

    public static final FlagValue<Boolean> animationsEnabled =
        register(NPStringFog.decode(""), false, false, BooleanFlags.enabledFlag::get);

    public static final FlagValue<Boolean> wifiOnlyEnabled =
        register(NPStringFog.decode(""), true, true, BooleanFlag.enabledFlag::get);

    public static final FlagValue<Boolean> darkThemeEnabled =
        register(NPStringFog.decode(""), true, true, BooleanFlagHolder.flag::get);

    public static final FlagValue<Boolean> landscapeEnabled =
        register(NPStringFog.decode(""), true, true, DebugFlags.enabledU::get);

    public static final FlagValue<Boolean> smartSuggestionsEnabled =
        register(NPStringFog.decode(""), true, true, DebugFlags.enabledY::get);

    public static final FlagValue<Boolean> spellCheckEnabled =
        register(NPStringFog.decode(""), true, true, DurationFlags.enabled::get);

    public static final FlagValue<Boolean> autoUpdateEnabled =
        register(NPStringFog.decode(""), true, true, ExperimentFlags.enabledU::get);

    public static final FlagValue<Boolean> readReceiptsEnabled =
        register(NPStringFog.decode(""), true, true, ExperimentFlags.enabledY::get);

    /**
     * This is the one descriptor that reads DurationFlags.duration. It is typed Long, so the
     * reference's get must yield a Long.
     */
    public static final FlagValue<Long> cacheExpiryMs =
        register(NPStringFog.decode(""), 604800000L, 604800000L, DurationFlags.duration::get);

    public static final FlagValue<Boolean> vibrationEnabled =
        register(NPStringFog.decode(""), true, true, ExperimentFlags.enabledF::get);

    public static final FlagValue<Boolean> soundEnabled =
        register(NPStringFog.decode(""), true, true, ExperimentFlags2.featureOne::get);

    public static final FlagValue<Boolean> badgeEnabled =
        register(NPStringFog.decode(""), true, true, ExperimentFlags2.featureTwo::get);

    public static final FlagValue<Boolean> previewEnabled =
        register(NPStringFog.decode(""), true, true, FlagConfig.measurementEnabled::get);

    public static final FlagValue<Integer> revisionNumber =
        register(NPStringFog.decode(""), 203590, 203590, null);

    public static final FlagValue<Boolean> geoLocationEnabled =
        register(NPStringFog.decode(""), true, true, BooleanFlag.enabledFlag::get);

    public static final FlagValue<Boolean> voiceInputEnabled =
        register(NPStringFog.decode(""), true, true, BooleanFlagHolder.flag::get);

    public static final FlagValue<Boolean> autoCompleteEnabled =
        register(NPStringFog.decode(""), true, true, DebugFlags.enabledU::get);

    /**
     * The value is whatever FallbackFlags.disabled supplies; no negation is applied, whatever the
     * field name suggests.
     */
    public static final FlagValue<Boolean> sharingDisabled =
        register(NPStringFog.decode(""), false, false, FallbackFlags.disabled::get);

    public static final FlagValue<Boolean> onboardingEnabled =
        register(NPStringFog.decode(""), true, true, DebugFlags.enabledY::get);

    // The flags that the analytics code also names: each reads a holder flag of its type and takes that flag's default.
    public static final FlagValue<Boolean> ALTERNATE_APP_ID_ENABLED =
        register("ALTERNATE_APP_ID_ENABLED", true, true, ExperimentFlags.enabledU::get);

    /**
     * Keys in this block are string literals that match the field names. Renaming a field does not
     * change its key unless the literal changes too. This descriptor reads ConfigFlags.primaryKey,
     * the same holder as apiKeyOverride.
     */
    public static final FlagValue<String> CONFIG_URL_SCHEME =
        register("CONFIG_URL_SCHEME", "", "", ConfigFlags.primaryKey::get);

    public static final FlagValue<String> CONFIG_URL_AUTHORITY =
        register("CONFIG_URL_AUTHORITY", "", "", ConfigFlags.authorityName::get);

    public static final FlagValue<Boolean> CONSENT_SETTINGS_ENABLED =
        register("CONSENT_SETTINGS_ENABLED", true, true, ExperimentFlags.enabledY::get);

    public static final FlagValue<Boolean> RESET_POSITION_ON_TRUNCATE =
        register("RESET_POSITION_ON_TRUNCATE", true, true, ExperimentFlags.enabledF::get);

    public static final FlagValue<Boolean> REUSE_FILE_LOCK =
        register("REUSE_FILE_LOCK", true, true, ExperimentFlags2.featureOne::get);

    public static final FlagValue<Boolean> analyticsAppIdEnabled =
        register("analyticsAppIdEnabled", true, true, ExperimentFlags2.featureTwo::get);

    public static final FlagValue<Long> cleanupIntervalMs =
        register("cleanupIntervalMs", 3600000L, 3600000L, ConfigFlags.hourMillis::get);

    /**
     * This is supplied by BooleanFlags.enabledFlag as is, with no inversion, and it shares that
     * source with three earlier descriptors.
     */
    public static final FlagValue<Boolean> collectionFlagDisabled =
        register("collectionFlagDisabled", false, false, BooleanFlags.enabledFlag::get);

    public static final FlagValue<Boolean> deepLinkCheckEnabled =
        register("deepLinkCheckEnabled", true, true, FlagConfig.measurementEnabled::get);

    public static final FlagValue<Boolean> defaultParamsEnabled =
        register("defaultParamsEnabled", true, true, BooleanFlag.enabledFlag::get);

    public static final FlagValue<Boolean> deviceIdDisabled =
        register("deviceIdDisabled", false, false, DebugFlags.enabledF::get);

    public static final FlagValue<Boolean> emptyOnQueryFailure =
        register("emptyOnQueryFailure", true, true, BooleanFlagHolder.flag::get);

    public static final FlagValue<Boolean> emptyUserPropertiesOnError =
        register("emptyUserPropertiesOnError", true, true, DebugFlags.enabledU::get);

    public static final FlagValue<Boolean> eventRenameEnabled =
        register("eventRenameEnabled", true, true, DebugFlags.enabledY::get);

    public static final FlagValue<Boolean> eventUserPropertyEnabled =
        register("eventUserPropertyEnabled", true, true, DurationFlags.enabled::get);

    public static final FlagValue<Boolean> fullAppUpdateEnabled =
        register("fullAppUpdateEnabled", true, true, ExperimentFlags.enabledU::get);

    /**
     * halfSecondMillis is narrowed with intValue, giving the default 500.
     */
    public static final FlagValue<Integer> maxRuleGroupRows =
        register("maxRuleGroupRows", 500, 500, () -> ConfigFlags.halfSecondMillis.get().intValue());

    /**
     * This has a null supplier and a default of 25, the same as defaultPageSize and minPageSize,
     * though all three are separate descriptors.
     */
    public static final FlagValue<Integer> maxUserProperties =
        register("maxUserProperties", 25, 25, null);

    public static final FlagValue<Boolean> paramTrimEnabled =
        register("paramTrimEnabled", true, true, ExperimentFlags.enabledY::get);

    public static final FlagValue<Boolean> reflectionDisabled =
        register("reflectionDisabled", false, false, FeatureFlags.enabledU::get);

    public static final FlagValue<Boolean> storageSettingsEnabled =
        register("storageSettingsEnabled", true, true, ExperimentFlags.enabledF::get);

    public static final FlagValue<Boolean> storedValueEnabled =
        register("storedValueEnabled", true, true, ExperimentFlags2.featureOne::get);

    public static final FlagValue<Boolean> tertiaryIdEnabled =
        register("tertiaryIdEnabled", true, true, ExperimentFlags2.featureTwo::get);

    public static final FlagValue<Boolean> timeToLive =
        register("timeToLive", true, true, FlagConfig.measurementEnabled::get);

    public static final FlagValue<Boolean> userPropertyLimitEnabled =
        register("userPropertyLimitEnabled", true, true, BooleanFlag.enabledFlag::get);

    public static final FlagValue<Boolean> CHECK_ANALYTICS_CLASS =
        register("CHECK_ANALYTICS_CLASS", true, true, ExperimentFlags.enabledU::get);

    public static final FlagValue<Boolean> CONSENT_FROM_CONFIG =
        register("CONSENT_FROM_CONFIG", true, true, ExperimentFlags.enabledY::get);

    public static final FlagValue<Boolean> CONSENT_MODE =
        register("CONSENT_MODE", true, true, ExperimentFlags.enabledF::get);

    public static final FlagValue<Boolean> QUEUE_SESSION_BUNDLE =
        register("QUEUE_SESSION_BUNDLE", true, true, ExperimentFlags2.featureOne::get);

    public static final FlagValue<Boolean> RESET_ON_START =
        register("RESET_ON_START", false, false, DebugFlags.enabledF::get);

    public static final FlagValue<Boolean> RESPECT_MEASUREMENT_FLAG =
        register("RESPECT_MEASUREMENT_FLAG", true, true, ExperimentFlags2.featureTwo::get);

    public static final FlagValue<Boolean> TRACKING_FLAG =
        register("TRACKING_FLAG", true, true, FlagConfig.measurementEnabled::get);

    /**
     * This reuses percentLimit and tenCount, the same holders as maxRetryCount and
     * maxConcurrentTasks. Their values move together.
     */
    public static final FlagValue<Integer> maxExperimentIds =
        register("maxExperimentIds", 100, 100, () -> ConfigFlags.percentLimit.get().intValue());

    public static final FlagValue<Integer> priorityEventLimit =
        register("priorityEventLimit", 10, 10, () -> ConfigFlags.tenCount.get().intValue());

    //read all settings stored in provider
    public static Map<String, String> readSettingsMap(Context context) {
        // getInstance takes the app's ContentResolver and a URI that ConfigStore.uriFor builds
        // from a decoded name. The next line allows for it returning null.
        ProviderFlagMap flags = ProviderFlagMap.getInstance(
            context.getContentResolver(),
            ConfigStore.uriFor(NPStringFog.decode(""))
        );
        // A null lookup yields Collections.emptyMap(), which is immutable, so callers must not
        // write into the result. Otherwise the caller gets whatever loadValues returns.
        return flags == null ? Collections.emptyMap() : flags.loadValues();
    }

    /** The flag values that the provider holds (experiment ids among them), by name. */
    public static Map<String, String> getOverrides(Context context) {
        // This delegates unchanged, so each call goes to the provider again; nothing is cached in
        // this class.
        return readSettingsMap(context);
    }

    // Helper method to create and register settings
    public static <V> FlagValue<V> register(
        String key,
        V prod,
        V testing,
        FlagProvider<V> providerFn
    ) {
        // The fifth constructor argument is always null here. A new FlagValue is built on every
        // call, and no existing entry is checked, so a repeated key gives two entries in the list.
        FlagValue<V> value = new FlagValue<>(key, prod, testing, providerFn, null);
        // Appending during static initialization keeps the list order equal to field declaration
        // order. The add runs under the synchronized wrapper's lock.
        allSettings.add(value);
        // This returns the very object that was appended, so the static field and its list entry
        // are one instance.
        return value;
    }

    /**
     * This returns the live shared list itself, with a raw type. Callers see later additions, any
     * change they make alters the registry, and iterating it safely needs synchronized on that
     * list.
     */
    public static List getAllSettings() {
        return allSettings;
    }
}
