package app.ads.internal;

/** A shake listener that runs the shake's task where it answers (its thread). */
public interface ShakeResponder extends ShakeListener {
    void handle(Runnable task);
}
