package app.ads.internal;

/** Hears that its banner is to be refreshed. */
public interface ViewEventListener {
    void refresh();
}
