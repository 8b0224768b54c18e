package app.ads.internal;

/** How a payload is sealed. */
public enum SealType {
    CHUNKED, SINGLE_BLOCK
}
