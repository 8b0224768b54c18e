package app.ads.internal;

/** Loads a view ad's ads: one at a time, with the request data that the app set. */
public final class AdRequester {
    private final BannerAdLoader loader;
    private AdRequestData requestData;

    public AdRequester(BannerAdLoader loader) {
        this.loader = loader;
    }

    public boolean isLoading() {
        return loader.isLoading();
    }

    public synchronized void setRequestData(AdRequestData requestData) {
        this.requestData = requestData;
    }

    public boolean load(AdRequestParcel request, String adUnitId, BannerLoadCallback loaded, BannerFailureCallback failed) {
        return loader.loadAd(request, adUnitId, null, new LoadResultListener<BaseAdView>() {
            @Override
            public void onLoaded(BaseAdView ad) {
                loaded.onLoaded((LoadedBannerAd) ad);
            }

            @Override
            public void onFailed() {
                failed.run();
            }
        });
    }
}
