/*
 * Builds a one-time snapshot of adapter statuses from an initializer source, adding a version from
 * the adapter cache, and serializes it to JSON. The entry list and the initialized flag are read
 * and written under lock, and entries are filled at most once.
 */
package app.ads.internal;

import java.util.ArrayList;
import java.util.List;

import obfuse.NPStringFog;

import org.json.JSONArray;
import org.json.JSONException;

public final class SavedAdsStore {
  public final List<AdapterStatusEntry> entries;
  public final AdInitializer source;
  public final AdapterCache settings;
  public final Object lock = new Object();

  public boolean initialized;

  public SavedAdsStore(AdInitializer source, AdapterCache settings) {
    this.source = source;
    this.settings = settings;
    this.entries = new ArrayList<>();
  }

  public static void applyEntries(SavedAdsStore store, List list) {
    store.loadEntries(list);
  }

  public final JSONArray toJsonArray() throws JSONException {
    JSONArray json = new JSONArray();
    synchronized (this.lock) {
      // Until the source is finished, the caller gets an empty array and a refresh is scheduled.
      // Once finished, the snapshot is taken here on demand.
      if (!this.initialized) {
        if (!this.source.isFinished()) {
          requestRefresh();
          return json;
        }

        loadEntries(this.source.getStatusList());
      }

      for (AdapterStatusEntry entry : this.entries) {
        json.put(entry.toJson());
      }
    }

    return json;
  }

  public final void requestRefresh() {
    this.source.scheduleAd(new StatusRefreshListener(this));
  }

  public final void loadEntries(List<? extends AdapterStatus> list) {
    synchronized (this.lock) {
      // Later calls are ignored once this has run, even if the source's list has changed. An empty
      // list still marks the store initialized, with no entries.
      if (this.initialized) {
        return;
      }

      for (AdapterStatus status : list) {
        AdapterEntry entry = this.settings.getEntry(status.getName());
        String version;
        IntTriple info;
        // Without a cached entry or version, the version falls back to a fixed string.
        if (entry != null && (info = entry.version) != null) {
          version = info.toString();
        } else {
          version = NPStringFog.decode("");
        }
        this.entries.add(new AdapterStatusEntry(
                status.getName(),
                version,
                status.isReady() ? 1 : 0,
                status.getDescription(),
                status.getLatency()));
      }

      this.initialized = true;
    }
  }

}
