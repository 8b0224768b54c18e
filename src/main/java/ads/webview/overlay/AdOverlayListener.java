package ads.webview.overlay;

/** Hears the ad overlay: it shows the ad, the ad is clicked or leaves the app, and the overlay closes. */
public interface AdOverlayListener {
    void onAdImpression();

    void onAdClicked();

    void onAdLeftApp();

    /** The overlay closed; its reason is 0. */
    void onError(int reason);
}
