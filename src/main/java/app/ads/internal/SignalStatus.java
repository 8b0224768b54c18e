package app.ads.internal;

/** What a signal's value is. */
public enum SignalStatus {
    UNKNOWN, AD_ID
}
