package app.analytics.internal;

/** One boolean setting of the analytics preferences, read once and then kept. */
public final class BooleanPreference {
    public final AppPreferences owner;
    public final String key;
    public final boolean defaultValue;
    public boolean loaded;
    public boolean value;

    public BooleanPreference(AppPreferences owner, String key, boolean defaultValue) {
        this.owner = owner;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final boolean get() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.owner.getPreferences().getBoolean(this.key, this.defaultValue);
        }
        return this.value;
    }

    public final void set(boolean value) {
        this.owner.getPreferences().edit().putBoolean(this.key, value).apply();
        this.value = value;
        this.loaded = true;
    }
}
