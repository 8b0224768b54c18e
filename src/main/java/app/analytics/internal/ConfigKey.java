package app.analytics.internal;

import android.text.TextUtils;

import app.config.flags.AppConfig;
import app.config.flags.ConfigMessage;
import app.config.flags.MessageResourceExtra;

import java.io.IOException;

import java.util.HashMap;
import java.util.Map;

/**
 * The remote config of each app as the config server last sent it, with its tag: its settings (name and value) and its
 * event entries (blocked, conversion, sample rate). Apps without a config get the defaults: nothing blocked, rate 1.
 */
public final class ConfigKey extends InitializableComponent {
    public static final String SETTING_BLOCK_INTERNAL = "upload_blocked_internal";
    public static final String SETTING_BLOCK_PUBLIC = "upload_blocked_public";
    public static final String SETTING_IDENTITY = "identity_enabled";
    public final Map<String, MessageResourceExtra> configs = new HashMap<>();
    public final Map<String, String> tags = new HashMap<>();
    public final Map<String, Map<String, String>> settings = new HashMap<>();
    public final Map<String, Map<String, ConfigMessage>> events = new HashMap<>();

    public ConfigKey(AnalyticsService service) {
        super(service);
    }

    @Override
    public final boolean performInitialize() {
        return false;
    }

    /** Parses and keeps an app's config; false when the bytes are not one. Null bytes clear it. */
    public final boolean updateConfig(String appId, byte[] data, String tag) {
        checkInitialized();
        MessageResourceExtra config;
        if (data == null) {
            config = MessageResourceExtra.getDefaultInstance();
        } else {
            try {
                config = ProtoUtils.parseFromBytes(MessageResourceExtra.newBuilder(), data).build();
            } catch (IOException | RuntimeException e) {
                this.manager.getLogger().getWarnLogger().log("Unable to parse the config", AppLogger.wrapSensitive(appId), e);
                return false;
            }
        }
        Map<String, String> values = new HashMap<>();
        for (AppConfig setting : config.getItemList()) {
            values.put(setting.getPackageName(), setting.getVersionName());
        }
        Map<String, ConfigMessage> entries = new HashMap<>();
        for (int i = 0; i < config.getDetailCount(); i++) {
            entries.put(config.getDetail(i).getName(), config.getDetail(i));
        }
        synchronized (this) {
            this.configs.put(appId, config);
            this.settings.put(appId, values);
            this.events.put(appId, entries);
            if (tag == null) {
                this.tags.remove(appId);
            } else {
                this.tags.put(appId, tag);
            }
        }
        return true;
    }

    public final synchronized void onFetchFailed(String appId) {
        this.tags.remove(appId);
    }

    public final synchronized MessageResourceExtra getCachedConfig(String appId) {
        return this.configs.get(appId);
    }

    public final MessageResourceExtra getConfigMessage(String appId) {
        return getCachedConfig(appId);
    }

    public final synchronized String getCacheTag(String appId) {
        return this.tags.get(appId);
    }

    public final synchronized boolean hasConfig(String appId) {
        return this.configs.containsKey(appId);
    }

    public final synchronized String getUserAttribute(String appId, String name) {
        Map<String, String> values = this.settings.get(appId);
        return values == null ? null : values.get(name);
    }

    final synchronized ConfigMessage entry(String appId, String name) {
        Map<String, ConfigMessage> entries = this.events.get(appId);
        return entries == null ? null : entries.get(name);
    }

    public final boolean isEventBlocked(String appId, String name) {
        ConfigMessage entry = entry(appId, name);
        return entry != null && entry.isFlagOne();
    }

    public final boolean isSpecialEvent(String appId, String name) {
        return isEventBlocked(appId, name);
    }

    public final boolean isTrackedEvent(String appId, String name) {
        ConfigMessage entry = entry(appId, name);
        return entry != null && entry.isFlagTwo();
    }

    public final boolean isPriorityEvent(String appId, String name) {
        return isTrackedEvent(appId, name);
    }

    public final int getSampleRate(String appId, String name) {
        ConfigMessage entry = entry(appId, name);
        return entry == null || !entry.hasCount() ? 1 : entry.getCount();
    }

    final boolean isSet(String appId, String name) {
        String value = getUserAttribute(appId, name);
        return !TextUtils.isEmpty(value) && ("1".equals(value) || Boolean.parseBoolean(value));
    }

    public final boolean isTestApp(String appId) {
        return isSet(appId, SETTING_BLOCK_INTERNAL);
    }

    public final boolean isFlagged(String appId) {
        return isTestApp(appId);
    }

    public final boolean isPreviewApp(String appId) {
        return isSet(appId, SETTING_BLOCK_PUBLIC);
    }

    public final boolean isBlocked(String appId) {
        return isPreviewApp(appId);
    }

    public final boolean isEnabledFor(String appId) {
        return isSet(appId, SETTING_IDENTITY);
    }
}
