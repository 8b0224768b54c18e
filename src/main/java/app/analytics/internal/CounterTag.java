package app.analytics.internal;

/** Marks the constructor of a sampled counter that the preferences keep. */
public final class CounterTag {
}
