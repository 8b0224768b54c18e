package app.ads.internal;

/** What the cache lookup found for a load: a cached result, a cache key, or request options to load with. */
public final class CacheResponse<AdT> {
    public final AdResult<AdT> cachedResult;
    public final String cacheKey;
    public final RequestOptions requestOptions;

    public CacheResponse(AdResult<AdT> cachedResult, String cacheKey, RequestOptions requestOptions) {
        this.cachedResult = cachedResult;
        this.cacheKey = cacheKey;
        this.requestOptions = requestOptions;
    }
}
