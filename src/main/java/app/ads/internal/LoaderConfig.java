package app.ads.internal;

/** What the signal manager's app-info loader reads: whether it asks for the advertising id. */
public interface LoaderConfig {
    boolean shouldCollectAdId();
}
