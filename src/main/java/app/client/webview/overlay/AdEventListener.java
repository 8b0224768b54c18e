package app.client.webview.overlay;

/** Hears an ad of the SDK's own network: click, impression, load, load failure (by its code) and close. */
public interface AdEventListener {
    void onAdClicked();

    void onAdImpression();

    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdClosed();
}
