package app.ads.internal;

/** A banner manager as the view events see it. */
public interface AdEventSink extends ViewEventListener {
}
