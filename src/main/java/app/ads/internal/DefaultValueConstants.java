package app.ads.internal;

/** The formats of the ads that the trackers and reporters tell apart. */
public enum DefaultValueConstants {
    BANNER, INTERSTITIAL, NATIVE, DEFAULT_FORMAT
}
