package app.analytics.internal;

import android.content.Context;

import app.config.flags.ConfigStore;
import app.config.flags.ProviderFlagMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import obfuse.NPStringFog;

public final class SettingsRegistry {
    public static final List<FlagValue<?>> allSettings =
        Collections.synchronizedList(new ArrayList<>());
    public static final Set<FlagValue<?>> uniqueSettings =
        Collections.synchronizedSet(new HashSet<>());

    public static final FlagValue<Long> cacheTimeoutMs =
        register(NPStringFog.decode(""), 10000L, 10000L, CacheTimeoutMsProvider.INSTANCE);

    public static final FlagValue<Long> dailyIntervalMs =
        register(NPStringFog.decode(""), 86400000L, 86400000L, DailyIntervalMsProvider.INSTANCE);

    public static final FlagValue<Long> hourlyIntervalMs =
        register(NPStringFog.decode(""), 86400000L, 3600000L, HourlyIntervalMsProvider.INSTANCE);

    public static final FlagValue<String> primaryServerUrl =
        register(NPStringFog.decode(""), "", "", PrimaryServerUrlProvider.INSTANCE);

    public static final FlagValue<String> fallbackServerUrl =
        register(NPStringFog.decode(""), "", "", FallbackServerUrlProvider.INSTANCE);

    public static final FlagValue<Integer> maxRetryCount =
        register(NPStringFog.decode(""), 100, 100, MaxRetryCountProvider.INSTANCE);

    public static final FlagValue<Integer> maxBufferSize =
        register(NPStringFog.decode(""), 65536, 65536, MaxBufferSizeProvider.INSTANCE);

    public static final FlagValue<Integer> maxCacheSize =
        register(NPStringFog.decode(""), 65536, 65536, MaxCacheSizeProvider.INSTANCE);

    public static final FlagValue<Integer> maxBatchSize =
        register(NPStringFog.decode(""), 1000, 1000, MaxBatchSizeProvider.INSTANCE);

    public static final FlagValue<Integer> maxLogEntries =
        register(NPStringFog.decode(""), 100000, 100000, MaxLogEntriesProvider.INSTANCE);

    public static final FlagValue<Integer> requestBatchLimit =
        register(NPStringFog.decode(""), 1000, 1000, RequestBatchLimitProvider.INSTANCE);

    public static final FlagValue<Integer> maxPayloadSize =
        register(NPStringFog.decode(""), 50000, 50000, MaxPayloadSizeProvider.INSTANCE);

    public static final FlagValue<Integer> connectionPoolSize =
        register(NPStringFog.decode(""), 10000, 10000, ConnectionPoolSizeProvider.INSTANCE);

    public static final FlagValue<Integer> maxConcurrentTasks =
        register(NPStringFog.decode(""), 10, 10, MaxConcurrentTasksProvider.INSTANCE);

    public static final FlagValue<Integer> maxQueueEntries =
        register(NPStringFog.decode(""), 100000, 100000, MaxQueueEntriesProvider.INSTANCE);

    public static final FlagValue<String> userAgentString =
        register(NPStringFog.decode(""), "", "", UserAgentStringProvider.INSTANCE);

    public static final FlagValue<Long> sessionTimeoutMs =
        register(NPStringFog.decode(""), 43200000L, 43200000L, SessionTimeoutMsProvider.INSTANCE);

    public static final FlagValue<Long> reconnectDelayMs =
        register(NPStringFog.decode(""), 3600000L, 3600000L, ReconnectDelayMsProvider.INSTANCE);

    public static final FlagValue<Long> retryBackoffMs =
        register(NPStringFog.decode(""), 3600000L, 3600000L, RetryBackoffMsProvider.INSTANCE);

    public static final FlagValue<Long> networkTimeoutMs =
        register(NPStringFog.decode(""), 10000L, 10000L, NetworkTimeoutMsProvider.INSTANCE);

    public static final FlagValue<Long> pollIntervalMs =
        register(NPStringFog.decode(""), 1000L, 1000L, PollIntervalMsProvider.INSTANCE);

    public static final FlagValue<Long> throttleIntervalMs =
        register(NPStringFog.decode(""), 500L, 500L, ThrottleIntervalMsProvider.INSTANCE);

    public static final FlagValue<Long> refreshIntervalMs =
        register(NPStringFog.decode(""), 60000L, 60000L, RefreshIntervalMsProvider.INSTANCE);

    public static final FlagValue<Long> syncIntervalMs =
        register(NPStringFog.decode(""), 86400000L, 86400000L, SyncIntervalMsProvider.INSTANCE);

    public static final FlagValue<Long> weekIntervalMs =
        register(NPStringFog.decode(""), 604800000L, 604800000L, WeekIntervalMsProvider.INSTANCE);

    public static final FlagValue<Long> shortTimeoutMs =
        register(NPStringFog.decode(""), 15000L, 15000L, ShortTimeoutMsProvider.INSTANCE);

    public static final FlagValue<Long> halfHourIntervalMs =
        register(NPStringFog.decode(""), 1800000L, 1800000L, HalfHourIntervalMsProvider.INSTANCE);

    public static final FlagValue<Integer> maxAttempts =
        register(NPStringFog.decode(""), 6, 6, MaxAttemptsProvider.INSTANCE);

    public static final FlagValue<Long> fourWeekIntervalMs =
        register(NPStringFog.decode(""), 2419200000L, 2419200000L, FourWeekIntervalMsProvider.INSTANCE);

    public static final FlagValue<Integer> maxSessions =
        register(NPStringFog.decode(""), 4, 4, MaxSessionsProvider.INSTANCE);

    public static final FlagValue<Integer> maxRecordsPerBatch =
        register(NPStringFog.decode(""), 200, 200, MaxRecordsPerBatchProvider.INSTANCE);

    public static final FlagValue<Integer> defaultPageSize =
        register(NPStringFog.decode(""), 25, 25, null);

    public static final FlagValue<Integer> defaultWindowSize =
        register(NPStringFog.decode(""), 500, 500, null);

    public static final FlagValue<Integer> minPageSize =
        register(NPStringFog.decode(""), 25, 25, null);

    public static final FlagValue<Long> fetchTimeoutMs =
        register(NPStringFog.decode(""), 5000L, 5000L, FetchTimeoutMsProvider.INSTANCE);

    public static final FlagValue<Boolean> loggingEnabled =
        register(NPStringFog.decode(""), false, false, LoggingEnabledProvider.INSTANCE);

    public static final FlagValue<String> apiKeyOverride =
        register(NPStringFog.decode(""), "", "", ApiKeyOverrideProvider.INSTANCE);

    public static final FlagValue<Long> unsetLongValue =
        register(NPStringFog.decode(""), -1L, -1L, UnsetLongValueProvider.INSTANCE);

    public static final FlagValue<Integer> unsetIntValue =
        register(NPStringFog.decode(""), -2, -2, UnsetIntValueProvider.INSTANCE);

    public static final FlagValue<Double> defaultRatio =
        register(NPStringFog.decode(""), -3.0, -3.0, DefaultRatioProvider.INSTANCE);

    public static final FlagValue<Integer> defaultPercentThreshold =
        register(NPStringFog.decode(""), 50, 50, DefaultPercentThresholdProvider.INSTANCE);

    public static final FlagValue<Integer> defaultBatchSize =
        register(NPStringFog.decode(""), 100, 100, DefaultBatchSizeProvider.INSTANCE);

    public static final FlagValue<Boolean> analyticsEnabled =
        register(NPStringFog.decode(""), false, false, AnalyticsEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> crashReportingEnabled =
        register(NPStringFog.decode(""), true, true, CrashReportingEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> debugModeEnabled =
        register(NPStringFog.decode(""), false, false, DebugModeEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> cacheEnabled =
        register(NPStringFog.decode(""), true, true, CacheEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> compressionEnabled =
        register(NPStringFog.decode(""), true, true, CompressionEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> encryptionEnabled =
        register(NPStringFog.decode(""), false, false, null);

    public static final FlagValue<Boolean> syncEnabled =
        register(NPStringFog.decode(""), true, true, SyncEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> notificationsEnabled =
        register(NPStringFog.decode(""), true, true, NotificationsEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> telemetryEnabled =
        register(NPStringFog.decode(""), false, false, TelemetryEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> prefetchEnabled =
        register(NPStringFog.decode(""), false, false, PrefetchEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> offlineModeEnabled =
        register(NPStringFog.decode(""), false, false, OfflineModeEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> verboseLoggingEnabled =
        register(NPStringFog.decode(""), true, true, VerboseLoggingEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> strictModeEnabled =
        register(NPStringFog.decode(""), true, true, StrictModeEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> autoRetryEnabled =
        register(NPStringFog.decode(""), false, false, AutoRetryEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> backgroundSyncEnabled =
        register(NPStringFog.decode(""), false, false, BackgroundSyncEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> compatibilityModeEnabled =
        register(NPStringFog.decode(""), true, true, CompatibilityModeEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> betaFeaturesEnabled =
        register(NPStringFog.decode(""), false, false, BetaFeaturesEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> experimentsEnabled =
        register(NPStringFog.decode(""), false, false, ExperimentsEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> preloadEnabled =
        register(NPStringFog.decode(""), false, false, PreloadEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> secureConnectionEnabled =
        register(NPStringFog.decode(""), false, false, SecureConnectionEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> gzipEnabled =
        register(NPStringFog.decode(""), false, false, GzipEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> proxyEnabled =
        register(NPStringFog.decode(""), false, false, ProxyEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> localeOverrideEnabled =
        register(NPStringFog.decode(""), false, false, LocaleOverrideEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> diagnosticsEnabled =
        register(NPStringFog.decode(""), true, true, DiagnosticsEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> metricsEnabled =
        register(NPStringFog.decode(""), true, true, MetricsEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> legacyApiEnabled =
        register(NPStringFog.decode(""), false, false, LegacyApiEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> debugOverlayEnabled =
        register(NPStringFog.decode(""), false, false, DebugOverlayEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> tracingEnabled =
        register(NPStringFog.decode(""), false, false, TracingEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> retryOnFailureEnabled =
        register(NPStringFog.decode(""), true, true, RetryOnFailureEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> hapticFeedbackEnabled =
        register(NPStringFog.decode(""), true, true, HapticFeedbackEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> animationsEnabled =
        register(NPStringFog.decode(""), false, false, AnimationsEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> wifiOnlyEnabled =
        register(NPStringFog.decode(""), true, true, WifiOnlyEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> darkThemeEnabled =
        register(NPStringFog.decode(""), true, true, DarkThemeEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> landscapeEnabled =
        register(NPStringFog.decode(""), true, true, LandscapeEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> smartSuggestionsEnabled =
        register(NPStringFog.decode(""), true, true, SmartSuggestionsEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> spellCheckEnabled =
        register(NPStringFog.decode(""), true, true, SpellCheckEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> autoUpdateEnabled =
        register(NPStringFog.decode(""), true, true, AutoUpdateEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> readReceiptsEnabled =
        register(NPStringFog.decode(""), true, true, ReadReceiptsEnabledProvider.INSTANCE);

    public static final FlagValue<Long> cacheExpiryMs =
        register(NPStringFog.decode(""), 604800000L, 604800000L, CacheExpiryMsProvider.INSTANCE);

    public static final FlagValue<Boolean> vibrationEnabled =
        register(NPStringFog.decode(""), true, true, VibrationEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> soundEnabled =
        register(NPStringFog.decode(""), true, true, SoundEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> badgeEnabled =
        register(NPStringFog.decode(""), true, true, BadgeEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> previewEnabled =
        register(NPStringFog.decode(""), true, true, PreviewEnabledProvider.INSTANCE);

    public static final FlagValue<Integer> revisionNumber =
        register(NPStringFog.decode(""), 203590, 203590, RevisionNumberProvider.INSTANCE);

    public static final FlagValue<Boolean> geoLocationEnabled =
        register(NPStringFog.decode(""), true, true, GeoLocationEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> voiceInputEnabled =
        register(NPStringFog.decode(""), true, true, VoiceInputEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> autoCompleteEnabled =
        register(NPStringFog.decode(""), true, true, AutoCompleteEnabledProvider.INSTANCE);

    public static final FlagValue<Boolean> sharingDisabled =
        register(NPStringFog.decode(""), false, false, SharingDisabledProvider.INSTANCE);

    public static final FlagValue<Boolean> onboardingEnabled =
        register(NPStringFog.decode(""), true, true, OnboardingEnabledProvider.INSTANCE);

    //read all settings stored in provider
    public static Map<String, String> readSettingsMap(Context context) {
        ProviderFlagMap flags = ProviderFlagMap.getInstance(
            context.getContentResolver(),
            ConfigStore.uriFor(NPStringFog.decode(""))
        );
        return flags == null ? Collections.emptyMap() : flags.loadValues();
    }

    // Helper method to create and register settings
    public static <V> FlagValue<V> register(
        String key,
        V prod,
        V testing,
        FlagProvider<V> providerFn
    ) {
        FlagValue<V> value = new FlagValue<>(key, prod, testing, providerFn, null);
        allSettings.add(value);
        return value;
    }

    public static List getAllSettings() {
        return allSettings;
    }
}
