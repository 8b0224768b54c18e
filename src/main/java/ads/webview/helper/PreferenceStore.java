package ads.webview.helper;

import android.content.SharedPreferences;

/** Keeps the request statistics' state while the app is in the back: when it was last in front, and its count. */
public final class PreferenceStore {
    private final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public long getLastActiveTime() {
        return preferences.getLong("request_stats_active_time", 0L);
    }

    public void setLastActiveTime(long timeMillis) {
        preferences.edit().putLong("request_stats_active_time", timeMillis).apply();
    }

    public int getStoredCount() {
        return preferences.getInt("request_stats_count", -1);
    }

    public void setStoredCount(int count) {
        preferences.edit().putInt("request_stats_count", count).apply();
    }
}
