package app.ads.internal;

/** Hands an ad's load failure on to its listeners. */
public interface AdFailureDispatcher {
    void dispatchFailure(AdError error);
}
