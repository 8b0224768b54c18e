package app.ads.internal;

/** A response to a queued request, with the cache entry it may be stored as. */
public class RequestResponse<T> {
    public final T result;
    public final CacheEntry cacheEntry;

    public RequestResponse(T result, CacheEntry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
    }
}
