package app.sdk.webview.overlay;

/** Hears an ad's page ask to stop: the overlay's client, which closes it. */
public interface ClientListener {
    void onStop();
}
