package app.ads.internal;

import android.os.Bundle;
import android.text.TextUtils;

import ads.webview.AppUtils;
import app.sdk.core.util.SdkLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import obfuse.NPStringFog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Parses and stores the remote event configuration. */
public final class RemoteEventConfig {

  public JSONObject remoteConfig;
  public final Executor executor;

  public final Map<String, EventEntry> pendingEvents = new ConcurrentHashMap<>();

  /**
   * Container of event subscriptions specified by remote config.
   *
   * <p>The subscriptions are nested concurrent maps: the outer map is keyed by the origin of a
   * config entry, the inner map by its trigger, and each inner value is a list of event entries.
   */
  public final Map<String, Map<String, List<EventEntry>>> subscriptions = new ConcurrentHashMap<>();

  public RemoteEventConfig(final Executor executor) {
    this.executor = executor;
  }

  public final void initialize() {
    AppUtils.getInstance()
        .getServices()
        .runWhenReady(
            () ->
                executor.execute(() -> loadConfigFromJson()));
    executor.execute(() -> loadConfigFromJson());
  }

  public final Map<String, List<Bundle>> getEventBundles(String trigger, String targetEventId) {
    if (TextUtils.isEmpty(trigger) || TextUtils.isEmpty(targetEventId)) {
      return Collections.emptyMap();
    }

    Map<String, List<EventEntry>> eventMap = subscriptions.get(trigger);
    if (eventMap == null) {
      return Collections.emptyMap();
    }
    List<EventEntry> unprocessedEventEntries = eventMap.get(targetEventId);
    if (unprocessedEventEntries == null) {
      // Fall back to the key resolved from the remote config.
      String id = RemoteKeys.resolveKey(remoteConfig, targetEventId, trigger);
      unprocessedEventEntries = eventMap.get(id);
    }
    if (unprocessedEventEntries == null) {
      return Collections.emptyMap();
    }

    // Group the bundles of |unprocessedEventEntries| by entry key.
    Map<String, List<Bundle>> eventBundles = new HashMap<>();
    for (EventEntry entry : unprocessedEventEntries) {
      String appId = entry.key;
      if (!eventBundles.containsKey(appId)) {
        eventBundles.put(appId, new ArrayList<>());
      }
      eventBundles.get(appId).add(entry.bundle);
    }
    return eventBundles;
  }

  /**
   * Adds the event to the pending events. Empty events and events that are already present are
   * ignored.
   */
  public final void registerEvent(String event) {
    if (TextUtils.isEmpty(event)) {
      return;
    }
    if (pendingEvents.containsKey(event)) {
      return;
    }

    pendingEvents.put(event, new EventEntry(event, NPStringFog.decode(""), new Bundle()));
  }

  /** Loads event configurations from the remote JSON config into the subscriptions map, in place of those loaded before. */
  public final synchronized void loadConfigFromJson() {
    JSONObject jsonConfig =
        AppUtils.getInstance().getServices().getConfigStore().getJson();
    if (jsonConfig == null) {
      return;
    }
    try {
      JSONArray jsonConfigs = jsonConfig.optJSONArray(NPStringFog.decode(""));
      this.remoteConfig = jsonConfig.optJSONObject(NPStringFog.decode(""));
      subscriptions.clear();
      if (jsonConfigs == null) {
        return;
      }
      for (int index = 0; index < jsonConfigs.length(); index++) {
        JSONObject eventConfig = jsonConfigs.getJSONObject(index);
        String trigger = eventConfig.optString(NPStringFog.decode(""), "");
        String targetOrigin = eventConfig.optString(NPStringFog.decode(""), "");
        List<EventEntry> eventEntries = new ArrayList<>();
        JSONObject eventNameConfigObject = eventConfig.optJSONObject(NPStringFog.decode(""));
        if (eventNameConfigObject != null) {
          // This JSON array contains config objects, each with a bundle and a list of event names.
          JSONArray jsonEventConfigs = eventNameConfigObject.optJSONArray(NPStringFog.decode(""));
          if (jsonEventConfigs != null) {
            for (int eventIndex = 0; eventIndex < jsonEventConfigs.length(); eventIndex++) {
              JSONObject configEntry = jsonEventConfigs.getJSONObject(eventIndex);
              // All entries of one config object share the same bundle.
              List<EventEntry> jsonEventEntries = new ArrayList<>();
              if (configEntry == null) {
                continue;
              }
              JSONObject bundleDataJson = configEntry.optJSONObject(NPStringFog.decode(""));
              Bundle bundle = new Bundle();
              if (bundleDataJson != null) {
                // All values are stored in the Bundle as Strings.
                Iterator<String> keys = bundleDataJson.keys();
                while (keys.hasNext()) {
                  String key = keys.next();
                  String value = bundleDataJson.optString(key, NPStringFog.decode(""));
                  bundle.putString(key, value);
                }
              }
              JSONArray eventIDsJson = configEntry.optJSONArray(NPStringFog.decode(""));
              if (eventIDsJson != null) {
                // First gather all event names. Then iterate through later.
                List<String> eventNames = new ArrayList<>();
                for (int eventNameIndex = 0; eventNameIndex < eventIDsJson.length(); eventNameIndex++) {
                  String pendingEventName = eventIDsJson.optString(eventNameIndex, NPStringFog.decode(""));
                  if (!TextUtils.isEmpty(pendingEventName)) {
                    eventNames.add(pendingEventName);
                  }
                }
                int eventGroupSize = eventNames.size();
                for (int eventNamesIndex = 0; eventNamesIndex < eventGroupSize; eventNamesIndex++) {
                  String pendingEventName = eventNames.get(eventNamesIndex);
                  registerEvent(pendingEventName);
                  // Guaranteed to not be null because the previous line should have made it non-null.
                  EventEntry pendingEventEntry = pendingEvents.get(pendingEventName);
                  if (pendingEventEntry != null) {
                    EventEntry eventEntry =
                        new EventEntry(pendingEventName, targetOrigin, bundle);
                    jsonEventEntries.add(eventEntry);
                  }
                }
                eventEntries.addAll(jsonEventEntries);
              }
            }
          }
        }
        if (TextUtils.isEmpty(targetOrigin) || TextUtils.isEmpty(trigger)) {
          continue;
        }
        Map<String, List<EventEntry>> eventEntryMap = subscriptions.get(targetOrigin);
        if (eventEntryMap == null) {
          eventEntryMap = new ConcurrentHashMap<>();
        }
        subscriptions.put(targetOrigin, eventEntryMap);
        List<EventEntry> subscribedEventEntries = eventEntryMap.get(trigger);
        if (subscribedEventEntries == null) {
          subscribedEventEntries = new ArrayList<>();
        }
        subscribedEventEntries.addAll(eventEntries);
        eventEntryMap.put(trigger, subscribedEventEntries);
      }
    } catch (JSONException e) {
      SdkLogger.error(NPStringFog.decode(""), e);
      return;
    }
  }

}
