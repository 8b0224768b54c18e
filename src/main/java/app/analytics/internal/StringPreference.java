package app.analytics.internal;

/** One string setting of the analytics preferences, read once and then kept. */
public final class StringPreference {
    public final AppPreferences owner;
    public final String key;
    public final String defaultValue;
    public boolean loaded;
    public String value;

    public StringPreference(AppPreferences owner, String key, String defaultValue) {
        this.owner = owner;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final String get() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.owner.getPreferences().getString(this.key, this.defaultValue);
        }
        return this.value;
    }

    public final void set(String value) {
        this.owner.getPreferences().edit().putString(this.key, value).apply();
        this.value = value;
        this.loaded = true;
    }
}
