package app.ads.internal;

/** An ad view that refreshes its ad and closes. */
public interface AdLifecycle {
    void scheduleRefresh();

    void onClosed();
}
