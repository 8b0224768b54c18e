/*
 * Keeps pending RequestEntry objects and a RequestStore behind one lock and writes them into a
 * Bundle on demand. buildBundle drains the pending set under the lock and builds the bundle from
 * that snapshot. It then hands the drained entries to the callback. On disconnect,
 * onConnectionChanged saves the store's count and a timestamp. On reconnect it restores or
 * discards the count and marks the queue ready.
 */
package app.ads.internal;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;

import ads.webview.AppUtils;
import ads.webview.helper.PreferenceStore;
import app.availability.util.Clock;
import obfuse.NPStringFog;

public final class RequestQueue implements ConnectionListener {
  public final RequestStore store;
  public final IdGenerator idGenerator;
  /**
   * Guards pendingRequests and the store's start, stop, addTimedRequest and reset calls.
   */
  public final Object lock;
  public final PreferenceStore clock;
  public final HashSet<RequestEntry> pendingRequests = new HashSet<>();
  /**
   * Becomes true on a connected callback; isReady reads it without the lock.
   */
  public boolean ready = false;
  public final HashSet<QueueListener> listeners = new HashSet<>();

  public RequestQueue(String tag, PreferenceStore clock) {
    this.lock = new Object();
    this.store = new RequestStore(tag, clock);
    this.clock = clock;
    this.idGenerator = new IdGenerator();
  }

  public void addRequest(RequestEntry request) {
    synchronized (this.lock) {
      this.pendingRequests.add(request);
    }
  }

  public void addAllRequests(HashSet<RequestEntry> requests) {
    synchronized (this.lock) {
      this.pendingRequests.addAll(requests);
    }
  }

  public void start() {
    synchronized (this.lock) {
      this.store.start();
    }
  }

  public void stop() {
    synchronized (this.lock) {
      this.store.stop();
    }
  }

  public void addTimedRequest(AdRequestParcel request, long signalsTimeoutMillis) {
    synchronized (this.lock) {
      this.store.addTimedRequest(request, signalsTimeoutMillis);
    }
  }

  public void reset() {
    synchronized (this.lock) {
      this.store.reset();
    }
  }

  public RequestEntry createRequest(Clock contextInfo, String tag) {
    // Each entry gets a fresh id from the shared idGenerator and a reference back to this queue.
    return new RequestEntry(contextInfo, this, this.idGenerator.newRequestId(), tag);
  }

  public boolean isReady() {
    return this.ready;
  }

  public Bundle buildBundle(Context context, RequestsCallback callback) {
    // Copying and clearing under the lock means an entry added once is drained by only one
    // buildBundle call. Entries added meanwhile wait for the next call.
    HashSet<RequestEntry> requests = new HashSet<>();
    synchronized (this.lock) {
      requests.addAll(this.pendingRequests);
      this.pendingRequests.clear();
    }

    Bundle bundle = new Bundle();
    bundle.putBundle(NPStringFog.decode(""), this.store.toBundle(context, this.idGenerator.getSessionId()));

    Bundle listenerBundle = new Bundle();
    if (this.listeners.iterator().hasNext()) {
      QueueListener next = this.listeners.iterator().next();
      throw null;
    }
    bundle.putBundle(NPStringFog.decode(""), listenerBundle);

    // Entries are bundled in HashSet iteration order, not the order they were added.
    ArrayList<Bundle> requestBundles = new ArrayList<>();
    for (RequestEntry request : requests) {
      requestBundles.add(request.toBundle());
    }
    bundle.putParcelableArrayList(NPStringFog.decode(""), requestBundles);

    callback.onRequests(requests);
    return bundle;
  }

  // Restores the stored count unless too much time has passed; otherwise saves the time and count.
  @Override
  public void onConnectionChanged(boolean isConnected) {
    long now = AppUtils.getClock().currentTimeMillis();
    if (isConnected) {
      // Example: with a poll interval of 60000 ms, reconnecting 90000 ms after the last disconnect
      // sets count to -1. Reconnecting after 30000 ms restores the saved count.
      if (now - this.clock.getLastActiveTime() > Config.getInstance().get(ConfigFlags.pollIntervalMillis).longValue()) {
        this.store.count = -1;
      } else {
        this.store.count = this.clock.getStoredCount();
      }
      this.ready = true;
    } else {
      this.clock.setLastActiveTime(now);
      this.clock.setStoredCount(this.store.count);
    }
  }
}
