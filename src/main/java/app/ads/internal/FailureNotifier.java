package app.ads.internal;

/** Tells a full-screen manager's listeners that its load failed. */
public final class FailureNotifier implements Runnable {
    private final ResponseCallback callback;
    private final AdError error;

    public FailureNotifier(ResponseCallback callback, AdError error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        AdLoader.getConfig(callback.owner).getCallbacks().onFailure(error);
    }
}
