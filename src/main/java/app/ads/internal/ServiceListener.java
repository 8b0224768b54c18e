package app.ads.internal;

/** The click listener of an ad manager: one call per click. */
public interface ServiceListener extends ListenerProxy4 {
    void onEvent();
}
