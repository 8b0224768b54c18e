package app.ads.internal;

/** The stages of a load that the stage tracker times. */
public enum SessionKey {
    PRIMARY, FALLBACK, ADAPTER_LOAD, ADAPTER_CALLBACK, RENDER
}
