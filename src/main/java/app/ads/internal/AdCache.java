package app.ads.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The preloaded ads, by ad unit: a lookup takes the one cached for a request's ad unit. */
public final class AdCache<AdT> {
    private final Map<String, CachedEntry<AdT>> entries = new ConcurrentHashMap<>();
    private final Map<String, LoaderCacheParams> pending = new ConcurrentHashMap<>();

    public FutureResult<CachedEntry<AdT>> lookup(LoaderCacheParams params) {
        CachedEntry<AdT> entry = entries.remove(params.adUnitId);
        return entry == null ? null : ResponseFactory.immediate(entry);
    }

    public void update(LoaderCacheParams params) {
        pending.put(params.adUnitId, params);
    }
}
