package app.ads.internal;

/** The stage tracker of the custom-rendering loads. */
public final class SignalState extends StageTracker {
}
