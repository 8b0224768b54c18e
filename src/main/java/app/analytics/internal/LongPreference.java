package app.analytics.internal;

/** One long setting of the analytics preferences, read once and then kept. */
public final class LongPreference {
    public final AppPreferences owner;
    public final String key;
    public final long defaultValue;
    public boolean loaded;
    public long value;

    public LongPreference(AppPreferences owner, String key, long defaultValue) {
        this.owner = owner;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long get() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.owner.getPreferences().getLong(this.key, this.defaultValue);
        }
        return this.value;
    }

    public final void set(long value) {
        this.owner.getPreferences().edit().putLong(this.key, value).apply();
        this.value = value;
        this.loaded = true;
    }
}
