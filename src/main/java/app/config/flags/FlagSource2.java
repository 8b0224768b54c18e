package app.config.flags;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** The preferences source of flags: the shared preferences named by the flag store; none without a name. */
public final class FlagSource2 implements FlagLookup {
    private static final Map<String, FlagSource2> instances = new HashMap<>();
    private final SharedPreferences preferences;

    private FlagSource2(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static synchronized FlagSource2 getInstance(Context context, String storeName) {
        if (storeName == null) {
            return null;
        }
        FlagSource2 source = instances.get(storeName);
        if (source == null) {
            source = new FlagSource2(context.getSharedPreferences(storeName, Context.MODE_PRIVATE));
            instances.put(storeName, source);
        }
        return source;
    }

    public static synchronized void reset() {
        instances.clear();
    }

    @Override
    public Object lookup(String name) {
        return preferences.getAll().get(name);
    }
}
