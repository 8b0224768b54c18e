/*
 * Lets only the first request for a cache key proceed and parks later duplicates until it settles.
 * addIfWaiting records each key in waitingRequests: no entry means nothing is in flight, a null
 * value means one request is in flight alone, and a list holds the duplicates waiting behind it.
 * When the in-flight request gets a fresh cached response, onResponse hands that response to every
 * waiting duplicate. Otherwise onRequestFinished moves the next duplicate into cacheQueue to run
 * in its place.
 */
package app.ads.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

import obfuse.NPStringFog;

public final class WaitingRequestQueue implements RequestCompleteListener {
    public final Map<String, List<QueuedRequest<?>>> waitingRequests = new HashMap();
    public final ResponseDelivery delivery;
    public final BlockingQueue<QueuedRequest<?>> cacheQueue;
    public final RequestCache cache;

    public WaitingRequestQueue(RequestCache requestCache, BlockingQueue blockingQueue, ResponseDelivery responseDelivery, byte[] bArr) {
        this.delivery = responseDelivery;
        this.cache = requestCache;
        this.cacheQueue = blockingQueue;
    }

    @Override
    public final void onResponse(QueuedRequest<?> request, RequestResponse<?> response) {
        CacheEntry cacheEntry = response.cacheEntry;
        // A missing or expired cache entry cannot serve the duplicates, so the next one is
        // promoted instead.
        if (cacheEntry == null || cacheEntry.isExpired(System.currentTimeMillis())) {
            onRequestFinished(request);
            return;
        }
        String cacheKey = request.getCacheKey();
        List<QueuedRequest<?>> list;
        synchronized (this) {
            // Only the map removal is locked; responses are posted after the lock is released.
            list = this.waitingRequests.remove(cacheKey);
        }
        if (list != null) {
            if (Logger2.isLoggable) {
                Logger2.verbose(NPStringFog.decode(""), Integer.valueOf(list.size()), cacheKey);
            }
            for (QueuedRequest<?> waiting : list) {
                this.delivery.postResponse(waiting, response, null);
            }
        }
    }

    @Override
    public final synchronized void onRequestFinished(QueuedRequest<?> request) {
        String cacheKey = request.getCacheKey();
        List<QueuedRequest<?>> list = this.waitingRequests.remove(cacheKey);
        if (list != null && !list.isEmpty()) {
            if (Logger2.isLoggable) {
                Logger2.verbose(NPStringFog.decode(""), Integer.valueOf(list.size()), cacheKey);
            }
            QueuedRequest<?> next = list.remove(0);
            // The rest of the list is put back even when empty, so the key stays marked in flight
            // for the promoted request. Example: with A in flight and B and C waiting, the list is
            // [B, C]; when A finishes, B is queued and [C] remains.
            this.waitingRequests.put(cacheKey, list);
            next.setCompleteListener(this);
            try {
                this.cacheQueue.put(next);
            } catch (InterruptedException e) {
                Logger2.error(NPStringFog.decode(""), e.toString());
                // On interruption the interrupt flag is restored and the cache is cleared; the
                // promoted request is not queued.
                Thread.currentThread().interrupt();
                this.cache.clear();
            }
        }
    }

    public final synchronized boolean addIfWaiting(QueuedRequest<?> request) {
        String cacheKey = request.getCacheKey();
        if (this.waitingRequests.containsKey(cacheKey)) {
            List<QueuedRequest<?>> list = this.waitingRequests.get(cacheKey);
            if (list == null) {
                list = new ArrayList<>();
            }
            request.addMarker(NPStringFog.decode(""));
            list.add(request);
            this.waitingRequests.put(cacheKey, list);
            if (Logger2.isLoggable) {
                Logger2.debug(NPStringFog.decode(""), cacheKey);
            }
            return true;
        }
        // A null entry marks a request in flight that has no waiting duplicates yet.
        this.waitingRequests.put(cacheKey, null);
        request.setCompleteListener(this);
        if (Logger2.isLoggable) {
            Logger2.debug(NPStringFog.decode(""), cacheKey);
        }
        return false;
    }
}
