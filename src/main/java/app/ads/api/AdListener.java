package app.ads.api;

/** Hears a full-screen ad's events: loaded, failed, opened, closed, clicked. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadError error) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdFailedToShow(LoadError error) {
    }
}
