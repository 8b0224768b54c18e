package app.ads.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad SDK's flag store. Each {@link ConfigFlag} registers here when it is made; once {@link ConfigFlags#init} has
 * opened the stored server config ({@link PrefsProvider}), a flag reads its value from there, until then its default.
 * It is also the {@link FlagReader} of the {@link TypedFlag}s. Callers name it Config, ConfigStore, FlagStore,
 * FlagSettings and KeyValueStorage, and reach it through several static names.
 */
public final class Config implements FlagReader {
    private static final Config INSTANCE = new Config();

    private final List<ConfigFlag<?>> flags = new ArrayList<>();
    private final List<ConfigFlag<String>> experimentFlags = new ArrayList<>();
    private volatile SharedPreferences stored;
    private Context app;

    public static Config getInstance() {
        return INSTANCE;
    }

    public static Config instance() {
        return INSTANCE;
    }

    public static Config current() {
        return INSTANCE;
    }

    public static Config get() {
        return INSTANCE;
    }

    public static Config getStore() {
        return INSTANCE;
    }

    public static Config getValues() {
        return INSTANCE;
    }

    public static Config getRegistry() {
        return INSTANCE;
    }

    public static Config getFlagReader() {
        return INSTANCE;
    }

    public static Config getConfig() {
        return INSTANCE;
    }

    public static Config getFlags() {
        return INSTANCE;
    }

    public static Config prepare() {
        return INSTANCE;
    }

    /** Opens the stored server config of the context's app (once per app) and makes this the typed flags' reader. */
    public synchronized void initialize(Context context) {
        Context application = context.getApplicationContext();
        if (app != application) {
            app = application;
            stored = PrefsProvider.getPreferences(application);
            FlagReaderHolder.set(this);
        }
    }

    public synchronized void register(ConfigFlag<?> flag) {
        flags.add(flag);
    }

    /** A flag whose value, when set, is an experiment id. */
    public synchronized void registerExtra(ConfigFlag<String> flag) {
        experimentFlags.add(flag);
    }

    public <T> T get(ConfigFlag<T> flag) {
        SharedPreferences prefs = stored;
        return prefs == null ? flag.getValue() : flag.readFromPrefs(prefs);
    }

    public <T> T getValue(ConfigFlag<T> flag) {
        return get(flag);
    }

    public <T> T read(Flag<T> flag) {
        return get(flag.flag);
    }

    public <T> T read(ConfigFlag<T> flag) {
        return get(flag);
    }

    /** Writes the value that the server config gives each registered flag (or its default) to the editor. */
    @SuppressWarnings("unchecked")
    public synchronized void write(SharedPreferences.Editor editor, int source, JSONObject config) {
        for (ConfigFlag<?> flag : flags) {
            if (flag.getId() == source) {
                ConfigFlag<Object> any = (ConfigFlag<Object>) flag;
                any.writeToEditor(editor, any.readFromJson(config));
            }
        }
    }

    /** The value of the registered flag of that name, or null when none has it. */
    public synchronized Object getByName(String name) {
        for (ConfigFlag<?> flag : flags) {
            if (flag.getName().equals(name)) {
                return get(flag);
            }
        }
        return null;
    }

    /** The experiment ids that the stored config sets. */
    public synchronized List<String> getOverrideKeys() {
        List<String> ids = new ArrayList<>();
        for (ConfigFlag<String> flag : experimentFlags) {
            String id = get(flag);
            if (!TextUtils.isEmpty(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** The experiment ids that the typed flags hold; none before the store is open. */
    public List<String> getCachedKeys() {
        return stored == null ? new ArrayList<>() : KeyListFactory.getAllKeys();
    }

    @Override
    public Boolean readBoolean(String key, Boolean defaultValue) {
        return stored.getBoolean(key, defaultValue);
    }

    @Override
    public Long readLong(String key, Long defaultValue) {
        return stored.getLong(key, defaultValue);
    }

    @Override
    public Double readDouble(String key, Double defaultValue) {
        return (double) stored.getFloat(key, defaultValue.floatValue());
    }

    @Override
    public String readString(String key, String defaultValue) {
        return stored.getString(key, defaultValue);
    }
}
