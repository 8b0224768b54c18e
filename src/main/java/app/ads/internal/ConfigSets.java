package app.ads.internal;

/** The sets of flags that a request's clock values come from, in order. */
public enum ConfigSets {
    FLAGS, PRE_SEEDED_FLAGS, SESSION_FLAGS
}
