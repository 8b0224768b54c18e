package app.ads.internal;

/** A device setting that the signal program reads. */
public enum FlagState {
    UNKNOWN, ENABLED, DISABLED
}
