package app.ads.internal;

/** What the signal program found in a stack trace. */
public enum ResultCode {
    UNKNOWN, ENABLED, DISABLED
}
