package app.ads.internal;

/** Hears the life of a shown ad's screen: made, started, shown, hidden, stopped, destroyed. */
public interface LifecycleListener extends ShownListener {
    void onCreated();

    void onStarted();

    void onHidden();

    void onStopped();

    void onDestroyed();
}
