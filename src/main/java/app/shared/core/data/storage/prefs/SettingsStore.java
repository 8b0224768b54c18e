package app.shared.core.data.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrono.streams.model.database.SharepreferenceDBHandler;

import java.util.TimeZone;

import app.shared.core.config.constants.AppConfig;

// The user's display and player choices and the screens' last selection, in the shared preferences "settings".
public class SettingsStore {
    private final SharedPreferences settings;

    public SettingsStore(Context context) {
        settings = SharepreferenceDBHandler.settings(context);
    }

    public String getCurrentSection() {
        return settings.getString("current_section", "");
    }

    public String getCurrentCategoryId() {
        return settings.getString("current_category_id", "");
    }

    public String getPlayerType() {
        return settings.getString("player_type", AppConfig.PLAYER_TYPE_DEFAULT);
    }

    public String getSettingValue() {
        return getLayoutMode();
    }

    public String getLayoutMode() {
        return settings.getString("layout_mode", "");
    }

    public boolean isProgramInfoEnabled() {
        return settings.getBoolean("program_info", true);
    }

    public String getSelectedMode() {
        return settings.getString("focus_mode", "");
    }

    public String getTimeZoneId() {
        return settings.getString("time_zone", TimeZone.getDefault().getID());
    }
}
