package app.ads.internal;

/** The ad listener of a banner manager; a custom-rendering listener also takes the requests of custom-rendered ads. */
public interface AdListenerCallback extends AdEventListener {
    default void loadRequest(RequestTask task) {
    }
}
