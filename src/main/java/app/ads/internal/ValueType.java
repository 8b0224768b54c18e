package app.ads.internal;

/** The order in which a value is looked up: first, second, last resort. */
public enum ValueType {
    PRIMARY, SECONDARY, FALLBACK
}
