package app.ads.internal;

/** Hands a loaded ad to its manager: a banner to the banner manager (into its view), a full-screen ad to its manager. */
public final class AdLoadCallback<T> implements LoadResultListener<T>, Tracker {
    private final BannerAdManager banner;
    private final AdManagerImpl2 fullScreen;

    public AdLoadCallback(BannerAdManager banner) {
        this.banner = banner;
        this.fullScreen = null;
    }

    public AdLoadCallback(AdManagerImpl2 fullScreen) {
        this.banner = null;
        this.fullScreen = fullScreen;
    }

    @Override
    public void onLoaded(T ad) {
        if (banner != null) {
            LoadedBannerAd previous = BannerAdManager.getLoadedAd(banner);
            LoadedBannerAd loaded = BannerAdManager.setLoadedAd(banner, (LoadedBannerAd) ad);
            loaded.showIn(banner.sessionController.getAdView(), previous);
        } else {
            onLoaded((LoadedAd) ad);
        }
    }

    @Override
    public void onLoaded(LoadedAd ad) {
        synchronized (fullScreen) {
            AdManagerImpl2.setLoadedAd(fullScreen, (ShowableAd) ad);
        }
    }

    @Override
    public void onFailed() {
        if (fullScreen != null) {
            synchronized (fullScreen) {
                AdManagerImpl2.setLoadedAd(fullScreen, null);
            }
        }
    }
}
