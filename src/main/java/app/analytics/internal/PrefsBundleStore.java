/*
 * Persists one Bundle in shared preferences as a JSON array and keeps a decoded copy in memory.
 * getBundle decodes on first use, skipping entries it cannot read, and caches the result.
 * setBundle encodes string, long and double values, writes or removes the preference, and replaces
 * the cache with the bundle it was given. Only those three value types survive a round trip, and
 * get and set route to these two methods.
 */
package app.analytics.internal;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.availability.common.Preconditions;

import java.util.Iterator;

import obfuse.NPStringFog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PrefsBundleStore {
    public final String prefsKey;
    public final Bundle delegate;
    public final AppPreferences owner;
    public Bundle cachedBundle;

    public PrefsBundleStore(AppPreferences prefs, String key, Bundle defaultBundle) {
        this.owner = prefs;
        String storageKey = NPStringFog.decode("");
        Preconditions.checkNotEmpty(storageKey);
        this.prefsKey = storageKey;
        // delegate is the empty bundle handed out when nothing usable is stored.
        this.delegate = new Bundle();
    }

    public final Bundle getBundle() {
        // The preference is read only while cachedBundle is null, and after that every call
        // returns the same object, so the preference is not read again, even after setBundle
        // writes it.
        if (this.cachedBundle == null) {
            String stored = this.owner.getPreferences().getString(this.prefsKey, null);
            if (stored != null) {
                try {
                    Bundle bundle = new Bundle();
                    JSONArray array = new JSONArray(stored);

                    for (int i = 0; i < array.length(); i++) {
                        try {
                            JSONObject obj = array.getJSONObject(i);
                            String key = obj.getString(NPStringFog.decode(""));
                            String type = obj.getString(NPStringFog.decode(""));
                            byte typeIndex = -1;
                            // The switch on hashCode narrows the tag before equals confirms it,
                            // giving 0 for string, 1 for double and 2 for long; an unmatched tag
                            // keeps -1 and is logged in the default branch.
                            switch (type.hashCode()) {
                                case 100:
                                    if (type.equals(NPStringFog.decode(""))) typeIndex = 1;
                                    break;
                                case 108:
                                    if (type.equals(NPStringFog.decode(""))) typeIndex = 2;
                                    break;
                                case 115:
                                    if (type.equals(NPStringFog.decode(""))) typeIndex = 0;
                            }

                            String valueKey = NPStringFog.decode("");

                            try {
                                switch (typeIndex) {
                                    case 0:
                                        bundle.putString(key, obj.getString(valueKey));
                                        break;
                                    case 1:
                                        // Values are stored as text, so numbers are parsed back; a
                                        // bad number logs and skips only this entry.
                                        bundle.putDouble(key, Double.parseDouble(obj.getString(valueKey)));
                                        break;
                                    case 2:
                                        bundle.putLong(key, Long.parseLong(obj.getString(valueKey)));
                                        break;
                                    default:
                                        this.owner.appManager.getLogger().getErrorLogger().logValue(NPStringFog.decode(""), type);
                                }
                            } catch (NumberFormatException e) {
                                this.owner.appManager.getLogger().getErrorLogger().log(NPStringFog.decode(""));
                            }
                        } catch (JSONException e) {
                            // An entry missing its key or type field is skipped, and the others
                            // still load.
                            this.owner.appManager.getLogger().getErrorLogger().log(NPStringFog.decode(""));
                        }
                    }

                    this.cachedBundle = bundle;
                } catch (JSONException e) {
                    // If the text is not a JSON array, cachedBundle stays null and the empty
                    // delegate is cached below.
                    this.owner.appManager.getLogger().getErrorLogger().log(NPStringFog.decode(""));
                }
            }

            if (this.cachedBundle == null) {
                // A missing preference and an unreadable one both end with the shared empty
                // delegate.
                this.cachedBundle = this.delegate;
            }
        }

        return this.cachedBundle;
    }

    public final void setBundle(Bundle bundle) {
        // A null argument is treated as an empty bundle, which removes the preference entry
        // instead of writing an empty array.
        if (bundle == null) {
            bundle = new Bundle();
        }

        SharedPreferences.Editor editor = this.owner.getPreferences().edit();
        if (bundle.size() == 0) {
            editor.remove(this.prefsKey);
        } else {
            String storageKey = this.prefsKey;
            JSONArray array = new JSONArray();
            Iterator it = bundle.keySet().iterator();

            while (true) {
                while (it.hasNext()) {
                    String key = (String) it.next();
                    Object value = bundle.get(key);
                    // Null values are left out of the stored array.
                    if (value != null) {
                        // Each entry keeps the key, the value as text and a type tag.
                        try {
                            JSONObject obj = new JSONObject();
                            obj.put(NPStringFog.decode(""), key);
                            obj.put(NPStringFog.decode(""), String.valueOf(value));

                            String type;
                            try {
                                if (value instanceof String) {
                                    type = NPStringFog.decode("");
                                } else if (value instanceof Long) {
                                    type = NPStringFog.decode("");
                                } else {
                                    // Any other value type is logged and left out by continue,
                                    // which moves to the next key; an Integer entry, for example,
                                    // is dropped from the stored array but still appears in the
                                    // bundle cached below.
                                    if (!(value instanceof Double)) {
                                        this.owner.appManager.getLogger().getErrorLogger().logValue(NPStringFog.decode(""), value.getClass());
                                        continue;
                                    }

                                    type = NPStringFog.decode("");
                                }

                                obj.put(NPStringFog.decode(""), type);
                                array.put(obj);
                            } catch (JSONException typeException) {
                                this.owner.appManager.getLogger().getErrorLogger().logValue(NPStringFog.decode(""), typeException);
                            }
                        } catch (JSONException e) {
                            this.owner.appManager.getLogger().getErrorLogger().logValue(NPStringFog.decode(""), e);
                        }
                    }
                }

                // The outer loop runs once: the inner loop consumes every key, then the array is
                // written and break exits.
                editor.putString(storageKey, array.toString());
                break;
            }
        }

        editor.apply();
        // The cache holds the caller's bundle object itself, so later changes to that bundle show
        // through getBundle without being persisted.
        this.cachedBundle = bundle;
    }

    public final Bundle get() {
        return getBundle();
    }

    public final void set(Bundle bundle) {
        setBundle(bundle);
    }
}
