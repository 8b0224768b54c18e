package app.ads.internal;

/**
 * The kinds of values that the SDK's parts tell apart: the signal graph's default and the kinds of query signals a
 * signal type names, the formats of the ads that the trackers and reporters tell apart, and the signal modes.
 */
public enum DefaultValueConstants {
    DEFAULT, FIRST_KIND, SECOND_KIND, THIRD_KIND, FOURTH_KIND, DEFAULT_KIND,
    BANNER, INTERSTITIAL, NATIVE, DEFAULT_FORMAT,
    MODE_FULL, MODE_LITE
}
