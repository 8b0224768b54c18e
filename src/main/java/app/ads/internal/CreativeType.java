package app.ads.internal;

/** The creative that a viewability session's context describes. */
public enum CreativeType {
    NATIVE, VIDEO
}
