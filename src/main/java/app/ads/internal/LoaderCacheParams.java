package app.ads.internal;

import java.util.concurrent.Executor;

/** What the ad cache keys an ad by: the request, its ad unit and the cache key that the server gave. */
public final class LoaderCacheParams {
    public final BuilderFactory builderFactory;
    public final LoadRequest request;
    public final AdRequestParcel requestParcel;
    public final String adUnitId;
    public final Executor executor;
    public final Object target;
    public final String cacheKey;

    public LoaderCacheParams(BuilderFactory builderFactory, LoadRequest request, AdRequestParcel requestParcel,
            String adUnitId, Executor executor, Object target, String cacheKey) {
        this.builderFactory = builderFactory;
        this.request = request;
        this.requestParcel = requestParcel;
        this.adUnitId = adUnitId;
        this.executor = executor;
        this.target = target;
        this.cacheKey = cacheKey;
    }
}
