package app.ads.internal;

/** A view ad's load: the ad shows in the view, with its refresh. */
public final class BannerLoadCallback {
    private final BannerAdController controller;

    public BannerLoadCallback(BannerAdController controller) {
        this.controller = controller;
    }

    public void onLoaded(LoadedBannerAd ad) {
        controller.adResponse = new ResponseHolder(ad, (AdResponse) ad.getResponseInfo());
        ad.showIn(BannerAdController.getContainer(controller), null);
        controller.scheduleRefresh();
    }
}
