package app.ads.internal;

/** The ad loader that a web view's overlay request names (the overlay keeps it for the request's page). */
public interface AdLoaderHandle {
}
