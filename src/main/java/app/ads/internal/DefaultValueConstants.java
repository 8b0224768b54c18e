package app.ads.internal;

/**
 * The kinds of values that the SDK's parts tell apart: the signal graph's default and the kinds of query signals a
 * signal type names, and the formats of the ads that the trackers and reporters tell apart.
 */
public enum DefaultValueConstants {
    DEFAULT, FIRST_KIND, SECOND_KIND, THIRD_KIND, FOURTH_KIND, DEFAULT_KIND,
    BANNER, INTERSTITIAL, NATIVE, DEFAULT_FORMAT
}
