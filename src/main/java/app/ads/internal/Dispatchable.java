package app.ads.internal;

/** A command that hands itself to a dispatcher. */
public interface Dispatchable {
    void dispatch(Dispatcher dispatcher);
}
