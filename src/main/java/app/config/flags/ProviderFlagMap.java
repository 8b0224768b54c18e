package app.config.flags;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import obfuse.NPStringFog;

/** Caches flag values read from a content provider. */
public final class ProviderFlagMap implements ConfigValue {
  public static final String[] PROJECTION = {NPStringFog.decode(""), "value"};

  public static final Map<Uri, ProviderFlagMap> instances = new androidx.collection.ArrayMap<>();

  public final Uri uri;
  public final ContentResolver resolver;
  public final ContentObserver observer;
  public final Object lock = new Object();
  public final List<ChangeListener> listeners = new ArrayList<>();

  public volatile Map<String, String> cachedValues;

  public ProviderFlagMap(ContentResolver resolver, Uri uri) {
    this.observer = new BooleanConfigValue(this, null);

    this.resolver = Objects.requireNonNull(resolver);
    this.uri = Objects.requireNonNull(uri);
    resolver.registerContentObserver(uri, false, observer);
  }

  public static synchronized void resetAll() {
    for (ProviderFlagMap map : instances.values()) {
      map.resolver.unregisterContentObserver(map.observer);
    }
    instances.clear();
  }

  public static synchronized ProviderFlagMap getInstance(ContentResolver resolver, Uri uri) {
    ProviderFlagMap map = instances.get(uri);
    if (map == null) {
      try {
        map = new ProviderFlagMap(resolver, uri);
        try {
          instances.put(uri, map);
        } catch (SecurityException e) {
          // The map is not registered, but we'll still use it.
        }
      } catch (SecurityException e) {
        // The map was not created, so don't store it, and allow all lookups to fail.
      }
    }
    return map;
  }

  @Override
  public final Object getFlag(String key) {
    return loadValues().get(key);
  }

  public final void invalidate() {
    synchronized (lock) {
      cachedValues = null;
      ConfigFlag.invalidateCache();
    }
    synchronized (this) {
      for (ChangeListener listener : listeners) {
        listener.onChange();
      }
    }
  }

  public final Map<String, String> loadValues() {
    Map<String, String> values = cachedValues;
    if (values == null) {
      synchronized (lock) {
        values = cachedValues;
        if (values == null) {
          StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
          try {
            values = ProviderLoader.load(() -> {
              Cursor cursor = resolver.query(uri, PROJECTION, null, null, null);
              if (cursor == null) {
                return Collections.emptyMap();
              }
              Map<String, String> map;

              try {
                int count = cursor.getCount();
                if (count == 0) {
                  return Collections.emptyMap();
                }

                if (count <= 256) {
                  map = new androidx.collection.ArrayMap<>(count);
                } else {
                  map = new HashMap<>(count, 1);
                }

                while (cursor.moveToNext()) {
                  map.put(cursor.getString(0), cursor.getString(1));
                }
              } finally {
                cursor.close();
              }
              return map;
            });
          } catch (SecurityException | SQLiteException | IllegalStateException e) {
            // In case of an unusual ContentProvider, we can safely handle a Cursor retrieval
            // failure by falling back to the defaults.
            Log.e(NPStringFog.decode(""), "PhenotypeFlag unable to load ContentProvider, using"
                + " default values");
            values = null;
          } finally {
            StrictMode.setThreadPolicy(policy);
          }
          cachedValues = values;
        }
      }
    }
    return values != null ? values : Collections.emptyMap();
  }
}
