package app.sdk.webview;

/** Hears an ad web view's page: an event of the page, and that the page's listener is ready. */
public interface EventCallback {
    void notifyEvent();

    void notifyListenerReady();
}
