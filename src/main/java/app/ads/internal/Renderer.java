package app.ads.internal;

/**
 * Renders an ad of a server response through a mediation adapter: the request to the adapter, then the rendering of
 * what it loaded. Callers name them requestAd and renderAd; renderers implement present and loadAd, or startLoad and
 * createAd.
 */
public interface Renderer {
    default Object loadAd(AdRequestEnvelope envelope, AdSettings settings, AdapterHolder adapter) {
        return createAd(envelope, settings, adapter);
    }

    default void present(AdRequestEnvelope envelope, AdSettings settings, AdapterHolder adapter) throws AdapterException {
        startLoad(envelope, settings, adapter);
    }

    /** The names that the rendering-request handler implements. */
    default Object createAd(AdRequestEnvelope envelope, AdSettings settings, AdapterHolder adapter) {
        return loadAd(envelope, settings, adapter);
    }

    default void startLoad(AdRequestEnvelope envelope, AdSettings settings, AdapterHolder adapter) throws AdapterException {
        present(envelope, settings, adapter);
    }

    default void requestAd(AdRequestEnvelope envelope, AdSettings settings, AdapterHolder adapter) throws AdapterException {
        present(envelope, settings, adapter);
    }

    default Object renderAd(AdRequestEnvelope envelope, AdSettings settings, AdapterHolder adapter) throws AdapterException {
        return loadAd(envelope, settings, adapter);
    }
}
