/*
 * Loads an ad component through one of three sources. It first asks responseLoader for a cache
 * response, then serves the cached result carried in that response, an entry found in adCache, or
 * a fresh load from innerLoader. The load parameters are bundled into a LoaderCacheParams, which
 * is rebuilt with the response's cache key when one is present and is what adCache.update and
 * adCache.lookup receive. lastResult is written on every path and read through getLastResult.
 */
package app.ads.internal;

import java.util.concurrent.Executor;

import obfuse.NPStringFog;

public final class AdCacheLoader<R extends AdComponent<AdT>, AdT extends BaseAd> implements AdComponentLoader<R, AdT> {
  public final AdComponentLoader<R, AdT> innerLoader;
  public final AdComponentLoader<R, CacheResponse<AdT>> responseLoader;
  public final AdCache<AdT> adCache;
  public final Executor executor;
  /**
   * Null after a direct cached result, a freshly built component after a lookup hit, or
   * innerLoader's last result otherwise.
   */
  public R lastResult;

  public AdCacheLoader(AdComponentLoader<R, AdT> innerLoader, AdComponentLoader<R, CacheResponse<AdT>> responseLoader,
      AdCache<AdT> adCache, Executor executor) {
    this.innerLoader = innerLoader;
    this.responseLoader = responseLoader;
    this.adCache = adCache;
    this.executor = executor;
  }

  @Override
  public final synchronized FutureResult<AdT> load(LoadRequest loadRequest, BuilderFactory<R> request) {
    // Builds a component only to read its request config, which supplies the parcel, ad unit id
    // and target; the cache key starts as null.
    RequestConfig requestConfig = request.create(loadRequest.params).build().getRequestConfig();
    AdRequestParcel requestParcel = requestConfig.requestParcel;
    final LoaderCacheParams adCacheLoaderParams =
        new LoaderCacheParams(
            request,
            loadRequest,
            requestParcel,
            requestConfig.adUnitId,
            executor,
            requestConfig.target,
            null);

    // Load the cache response first, then decide between the cache and the inner loader.
    return ResponseFactory.chain(
        ConvertedResponse.from(responseLoader.load(loadRequest, request)),
        cacheResponse -> {
          // Replaced only when there is neither a cached result nor a lookup hit, so innerLoader
          // then sees the response's request options.
          LoadRequest adLoaderRequest = loadRequest;
          LoaderCacheParams potentialAdCacheLoaderParams = adCacheLoaderParams;
          if (cacheResponse != null) {
            if (cacheResponse.cacheKey != null) {
              potentialAdCacheLoaderParams =
                  new LoaderCacheParams(
                      adCacheLoaderParams.builderFactory,
                      adCacheLoaderParams.request,
                      adCacheLoaderParams.requestParcel,
                      adCacheLoaderParams.adUnitId,
                      adCacheLoaderParams.executor,
                      adCacheLoaderParams.target,
                      cacheResponse.cacheKey);
            }

            // A result inside the cache response wins over lookup; the cache is still updated with
            // these params before the result is served.
            if (cacheResponse.cachedResult != null) {
              lastResult = null;
              adCache.update(potentialAdCacheLoaderParams);

              return handleCachedResponse(cacheResponse.cachedResult, adLoaderRequest, request);
            }

            FutureResult<CachedEntry<AdT>> potentialAdResp = adCache.lookup(potentialAdCacheLoaderParams);
            if (potentialAdResp != null) {
              lastResult = request.create(adLoaderRequest.params).build();
              return ResponseFactory.chain(
                  potentialAdResp,
                  response -> {
                    // An entry lacking an ad result or params fails the chained future with code
                    // 1.
                    if (response != null && response.adResult != null && response.params != null) {
                      // Record the cache hit on the ad's telemetry.
                      TelemetryEventBuilder builder = TelemetryEvent.newBuilder();
                      CacheStatusBuilder surrogateBuilder2 = CacheStatus.newBuilder();
                      surrogateBuilder2.setState(CacheState.HIT);
                      surrogateBuilder2.setDetails(CacheDetails.newBuilder());
                      builder.setStatus(surrogateBuilder2);
                      TelemetryEvent troika = (TelemetryEvent) builder.build();
                      response.adResult.info.getTelemetry().record(troika);

                      // Uses the request stored with the entry's params, not the current one.
                      return handleCachedResponse(
                          response.adResult, ((LoaderCacheParams) response.params).request, request);
                    } else {
                      throw new LoadException(1, NPStringFog.decode(""));
                    }
                  },
                  executor);
            } else {
              adCache.update(potentialAdCacheLoaderParams);
              adLoaderRequest = new LoadRequest(adLoaderRequest.params, cacheResponse.requestOptions);
            }
          }
          // Reached when cacheResponse is null or adCache had nothing; the cast below throws
          // ClassCastException unless innerLoader is a BaseAdLoader.
          FutureResult<AdT> ad = innerLoader.load(adLoaderRequest, request);
          lastResult = (R) ((BaseAdLoader) innerLoader).getLastResult();
          return ad;
        },
        executor);
  }

  @Override
  public final synchronized R getLastResult() {
    return lastResult;
  }

  /**
   * A ready ad is returned at once with the new component's listener attached; otherwise the
   * cached raw response goes to innerLoader to be built.
   */
  public final FutureResult<AdT> handleCachedResponse(
      AdResult<AdT> adResp, LoadRequest loadRequest, BuilderFactory<R> request) {
    ComponentBuilder<R> requestConfigurator = request.create(loadRequest.params);
    if (adResp.ad != null) {
      AdComponent configurator = requestConfigurator.build();
      if (configurator.getListener() != null) {
        adResp.ad.getEventDispatcher().addListener(configurator.getListener());
      }
      return ResponseFactory.immediate(adResp.ad);
    }

    requestConfigurator.setResponse(adResp.response);
    // SingleBuilderFactory wraps the builder that already carries the cached response, so
    // innerLoader builds from it.
    FutureResult<AdT> ad = innerLoader.load(loadRequest, new SingleBuilderFactory(requestConfigurator));
    // Keep the inner loader's last result, also for cached responses.
    lastResult = (R) ((BaseAdLoader) innerLoader).getLastResult();
    return ad;
  }
}
