package app.ads.internal;

/** Tells a full-screen manager's listeners that its ad loaded. */
public final class SuccessNotifier implements Runnable {
    private final ResponseCallback callback;

    public SuccessNotifier(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AdLoader.getConfig(callback.owner).getCallbacks().onAdLoaded();
    }
}
