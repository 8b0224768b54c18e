package app.ads.internal;

/**
 * Renders an ad of a server response through a mediation adapter: the request to the adapter, then the rendering of
 * what it loaded. Callers name them requestAd and renderAd; renderers implement present and loadAd.
 */
public interface Renderer {
    Object loadAd(AdRequestEnvelope envelope, AdSettings settings, AdapterHolder adapter);

    void present(AdRequestEnvelope envelope, AdSettings settings, AdapterHolder adapter) throws AdapterException;

    default void requestAd(AdRequestEnvelope envelope, AdSettings settings, AdapterHolder adapter) throws AdapterException {
        present(envelope, settings, adapter);
    }

    default Object renderAd(AdRequestEnvelope envelope, AdSettings settings, AdapterHolder adapter) {
        return loadAd(envelope, settings, adapter);
    }
}
