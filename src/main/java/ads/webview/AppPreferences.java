package ads.webview;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.ads.internal.MediationConfig;
import app.ads.internal.WebViewHost;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The ad SDK's stored preferences (shared preferences {@code app_ads_settings}): the app settings that the ad server
 * sends, kept across starts, with listeners told of each change.
 */
public final class AppPreferences {
    private static final String FILE = "app_ads_settings";
    private static final String CONFIG = "config";

    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    private final AppSettings appSettings = new AppSettings();
    private SharedPreferences stored;
    private Context app;

    /** Opens the stored preferences of the context's app (once per app). */
    synchronized void open(Context context) {
        if (app != context) {
            app = context;
            stored = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
            appSettings.configJson = stored.getString(CONFIG, "");
        }
    }

    public AppSettings getAppSettings() {
        return appSettings;
    }

    public void addChangeListener(Runnable listener) {
        listeners.add(listener);
    }

    /** The mediation configurations by ad unit; the server sends none here. */
    public AppPreferences mediationStore() {
        return this;
    }

    public Map<String, MediationConfig> getConfigs() {
        return Collections.emptyMap();
    }

    public JSONObject getSettings() {
        return appSettings.getJson();
    }

    /** The host of the app settings' script: the SDK's script engine cannot be had, so there is none. */
    public WebViewHost getWebViewHost() {
        return null;
    }

    public boolean isIdReportingDisabled() {
        return stored != null && stored.getBoolean("id_reporting_disabled", false);
    }

    public boolean isSettingsReportingDisabled() {
        return stored != null && stored.getBoolean("settings_reporting_disabled", false);
    }

    public String getCurrentId() {
        return stored == null ? null : stored.getString("current_id", null);
    }

    public void setCurrentId(String id) {
        stored.edit().putString("current_id", id).apply();
    }

    public String getSettingsValue() {
        return stored == null ? null : stored.getString("settings_value", null);
    }

    public void setSettingsValue(String value) {
        stored.edit().putString("settings_value", value).apply();
    }

    /** The app settings: the configuration JSON that the ad server sent last. */
    public final class AppSettings {
        private String configJson = "";

        public synchronized String getConfigJson() {
            return configJson;
        }

        public JSONObject getJson() {
            String json = getConfigJson();
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            try {
                return new JSONObject(json);
            } catch (JSONException e) {
                return null;
            }
        }

        /** Whether ids stay out of the SDK's reports (the stored switch of id reporting). */
        public boolean isRestricted() {
            return isIdReportingDisabled();
        }

        public void updateSettings(String json) {
            synchronized (this) {
                configJson = json == null ? "" : json;
                if (stored != null) {
                    stored.edit().putString(CONFIG, configJson).apply();
                }
            }
            for (Runnable listener : listeners) {
                listener.run();
            }
        }
    }
}
