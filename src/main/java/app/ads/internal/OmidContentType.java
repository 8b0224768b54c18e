package app.ads.internal;

/** The kind of ad that a viewability session measures. */
public enum OmidContentType {
    DISPLAY, NATIVE, VIDEO
}
