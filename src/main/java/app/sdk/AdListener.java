package app.sdk;

/** Hears a banner's events: loaded, failed (with the error), opened, closed, clicked. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(AdErrorInfo error) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
