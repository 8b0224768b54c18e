package app.ads.internal;

/**
 * A loader of the ads of a server response: whether it can load an ad configuration of the response, and the loading.
 * Loaders name these calls canLoad, canLoadAd or canHandle and loadAd or load.
 */
public interface AdLoadStrategy<AdT> {
    default boolean canLoad(AdRequestEnvelope envelope, AdSettings settings) {
        return canLoadAd(envelope, settings);
    }

    default boolean canLoadAd(AdRequestEnvelope envelope, AdSettings settings) {
        return canHandle(envelope, settings);
    }

    default boolean canHandle(AdRequestEnvelope envelope, AdSettings settings) {
        return false;
    }

    default ConvertedResponse<AdT> loadAd(AdRequestEnvelope envelope, AdSettings settings) {
        return load(envelope, settings);
    }

    default ConvertedResponse<AdT> load(AdRequestEnvelope envelope, AdSettings settings) {
        return ResponseFactory.failed(new AdLoadException("no loader for the ad"));
    }
}
