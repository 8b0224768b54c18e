package app.analytics.internal;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import app.availability.AvailabilityUtils;

import java.util.Arrays;
import java.util.List;

/**
 * The analytics settings of the running app: each registered setting ({@link FlagValue}), overridden per app by the
 * remote config that {@link ConfigKey} holds, and the switches of the app's manifest meta-data.
 */
public final class ConfigReader extends ComponentBase {
    public static final String META_DISABLED = "analytics_deactivated";
    public static final String META_AD_ID = "analytics_adid_collection_enabled";
    public static final String META_COLLECTION = "analytics_collection_enabled";
    public static final String META_REMOTE_ONLY = "analytics_remote_service_only";
    public static final String META_DEV_LOGGING = "analytics_dev_logging";
    public static final String META_DEBUG_APP = "analytics_debug_app";
    public static final String META_SCREEN_REPORTING = "analytics_automatic_screen_reporting_enabled";
    public ConfigKey configKey;

    public ConfigReader(AppMeasurementManager manager) {
        super(manager);
    }

    public final void attach(ConfigKey configKey) {
        this.configKey = configKey;
    }

    public final void load() {
        getBooleanSetting(META_DISABLED);
    }

    /** The remote config's value of a setting for an app, or null. */
    final String remote(String appId, FlagValue<?> flag) {
        return appId == null || this.configKey == null ? null : this.configKey.getUserAttribute(appId, flag.getName());
    }

    public final boolean isEnabled(String appId, FlagValue<?> flag) {
        String value = remote(appId, flag);
        if (value != null) {
            return "1".equals(value) || Boolean.parseBoolean(value);
        }
        Object local = flag.getValue(null);
        return Boolean.TRUE.equals(local) || (local instanceof Number && ((Number) local).longValue() != 0L);
    }

    public final boolean getBoolean(String appId, FlagValue<Boolean> flag) {
        return isEnabled(appId, flag);
    }

    public final boolean isFlagEnabled(String appId, FlagValue<Boolean> flag) {
        return isEnabled(appId, flag);
    }

    public final boolean getFlag(String appId, FlagValue<Boolean> flag) {
        return isEnabled(appId, flag);
    }

    public final long getLong(String appId, FlagValue<Long> flag) {
        String value = remote(appId, flag);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException ignored) {
            }
        }
        return flag.getValue(null);
    }

    public final int getInt(String appId, FlagValue<Integer> flag) {
        String value = remote(appId, flag);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException ignored) {
            }
        }
        return flag.getValue(null);
    }

    public final int getClampedInt(String appId, FlagValue<Integer> flag, int min, int max) {
        return Math.max(min, Math.min(max, getInt(appId, flag)));
    }

    public final int getIntValue(String appId, FlagValue<Integer> flag) {
        return getInt(appId, flag);
    }

    /** A Boolean meta-data value of the app's manifest, or null when it has none. */
    public final Boolean getBooleanSetting(String key) {
        Bundle metaData = getMetaData();
        return metaData == null || !metaData.containsKey(key) ? null : Boolean.valueOf(metaData.getBoolean(key));
    }

    public final Boolean readBooleanFlag(String key) {
        return getBooleanSetting(key);
    }

    /** The string array resource that a meta-data entry names, or null. */
    public final List<String> getList(String key) {
        Bundle metaData = getMetaData();
        if (metaData == null || !metaData.containsKey(key)) {
            return null;
        }
        try {
            return Arrays.asList(this.manager.getContext().getResources().getStringArray(metaData.getInt(key)));
        } catch (android.content.res.Resources.NotFoundException e) {
            this.manager.getLogger().getErrorLogger().log("", e);
            return null;
        }
    }

    final Bundle getMetaData() {
        try {
            PackageManager pm = this.manager.getContext().getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(this.manager.getContext().getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public final long getVersion() {
        return 37000L;
    }

    public final long loadVersion() {
        return getVersion();
    }

    public final long checkVersion() {
        return getVersion();
    }

    public final long getClientVersion() {
        return getVersion();
    }

    public final String getDefaultLogTag() {
        return "Analytics";
    }

    /** Whether screens are reported by themselves (the manifest can turn it off). */
    public final boolean isEnabled() {
        return !Boolean.FALSE.equals(getBooleanSetting(META_SCREEN_REPORTING));
    }

    public final boolean isDisabled() {
        return Boolean.TRUE.equals(getBooleanSetting(META_DISABLED));
    }

    /** True when this app is the services app itself, which runs the analytics service as its own. */
    public final boolean isOverridden() {
        return AvailabilityUtils.SERVICES_PACKAGE.equals(this.manager.getContext().getPackageName());
    }

    public final boolean isConfigured() {
        return !Boolean.FALSE.equals(getBooleanSetting(META_AD_ID));
    }

    public final boolean isConfigEnabled() {
        return isConfigured();
    }

    public final boolean hasCollectionOverride() {
        return getBooleanSetting(META_COLLECTION) != null;
    }

    public final boolean isRemoteOnly() {
        return Boolean.TRUE.equals(getBooleanSetting(META_REMOTE_ONLY));
    }

    public final boolean useDevLogging() {
        return Boolean.TRUE.equals(getBooleanSetting(META_DEV_LOGGING));
    }

    /** The app that is in debug mode (its events are uploaded at once), from the manifest; empty when none. */
    public final String getStringValue() {
        Bundle metaData = getMetaData();
        String value = metaData == null ? null : metaData.getString(META_DEBUG_APP);
        return value == null ? "" : value;
    }

    public final int getMaxEventCount(String appId) {
        return Math.max(0, Math.min(1000000, getInt(appId, SettingsRegistry.maxQueueEntries)));
    }

    public final int getSampleRate(String appId) {
        return getParamLimit(appId);
    }

    public final int getParamLimit(String appId) {
        return Math.max(0, Math.min(100, getInt(appId, SettingsRegistry.defaultBatchSize)));
    }

    public final int getDefaultParamLimit() {
        return getParamLimit(null);
    }

    public final int getValueFor(String appId) {
        return getParamLimit(appId);
    }

    public final int getMaxBatchSize() {
        return SettingsRegistry.maxBatchSize.getValue(null);
    }

    public final boolean isCollectionEnabled(String appId) {
        return isEnabled(appId, SettingsRegistry.compressionEnabled);
    }

    public final boolean isFeatureEnabled(String appId) {
        return isEnabled(appId, SettingsRegistry.betaFeaturesEnabled);
    }

    public final boolean isAllowedName(String name) {
        return !TextUtils.isEmpty(name);
    }

    public static long getTimeWindow() {
        return SettingsRegistry.dailyIntervalMs.getValue(null);
    }

    public static long getRetentionWindow() {
        return getTimeWindow();
    }
}
