package app.ads.internal;

/** The stages of a load that the stage tracker times, and the keys of a request's session values. */
public enum SessionKey {
    PRIMARY, SECONDARY, FALLBACK, ADAPTER_LOAD, ADAPTER_CALLBACK, RENDER, SESSION, CLOCK, CACHE, CONFIG, COLLECT_BUNDLE, BUILD_INFO, FAILED_RESPONSE
}
