package app.ads.internal;

/** The kinds of values of the signal graph: the default, and the kinds of query signals a signal type names. */
public enum DefaultValueConstants {
    DEFAULT, FIRST_KIND, SECOND_KIND, THIRD_KIND, FOURTH_KIND, DEFAULT_KIND
}
