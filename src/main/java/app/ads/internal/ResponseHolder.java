package app.ads.internal;

import app.api.AdSize;

/** A view ad's loaded ad as its manager drives it: size, refresh interval, tracker, destruction. */
public final class ResponseHolder {
    private final LoadedBannerAd ad;
    private final AdResponse response;

    public ResponseHolder(LoadedBannerAd ad, AdResponse response) {
        this.ad = ad;
        this.response = response;
    }

    public boolean isMirrored() {
        return false;
    }

    public AdSize getAdSize() {
        return ad.getAdSize();
    }

    public int getRefreshInterval() {
        return response.refreshSeconds;
    }

    public Object getTracker() {
        return ad.getView();
    }

    public void reportDestroyed(long shownMillis, int reason) {
        LogUtil.logDebug("ad " + response.responseId + " destroyed (" + reason + ") after " + shownMillis + " ms");
    }

    public void destroy() {
        ad.destroy();
    }
}
