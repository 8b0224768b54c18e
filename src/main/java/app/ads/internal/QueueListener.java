package app.ads.internal;

/** A listener of a {@link RequestQueue}; the queue's bundle holds what the first of them adds. */
public interface QueueListener {
}
