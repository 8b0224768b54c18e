package app.ads.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The request's signals from the app's shared preferences: each entry of the spec is a key, or an object with its
 * {@code key} and {@code file} (the app's default preferences when none); the values present go in under their keys.
 */
public final class SignalBundleBuilder {
    public static Bundle build(Context context, JSONArray spec) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < spec.length(); i++) {
            JSONObject entry = spec.optJSONObject(i);
            String key = entry == null ? spec.optString(i) : entry.optString("key");
            String file = entry == null ? "" : entry.optString("file");
            SharedPreferences prefs = context.getSharedPreferences(
                    file.isEmpty() ? context.getPackageName() + "_preferences" : file, Context.MODE_PRIVATE);
            Object value = prefs.getAll().get(key);
            if (value != null) {
                bundle.putString(key, value.toString());
            }
        }
        return bundle;
    }
}
