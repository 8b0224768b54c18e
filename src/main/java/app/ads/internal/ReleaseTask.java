package app.ads.internal;

/** Destroys a disposed ad web view's WebView, on the main thread. */
public final class ReleaseTask implements Runnable {
    private final AdWebView view;

    public ReleaseTask(AdWebView view) {
        this.view = view;
    }

    @Override
    public void run() {
        AdWebView.callSuperDestroy(view);
    }
}
