package app.sdk;

/** Hears a full-screen ad's showing: shown, dismissed, or failed to show. */
public abstract class AdShowListener {
    public void onAdShowed() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdErrorInfo error) {
    }
}
