package app.ads.internal;

/** A banner load's outcome: the loader is free again; the ad goes to its manager and the listeners hear of it. */
public final class AdLoadCallback2 implements TaskCallback<BaseAdView> {
    private final BannerAdLoader loader;
    private final LoadResultListener<? super BaseAdView> listener;
    private final AdComponent component;

    public AdLoadCallback2(BannerAdLoader loader, LoadResultListener<? super BaseAdView> listener, AdComponent component) {
        this.loader = loader;
        this.listener = listener;
        this.component = component;
    }

    @Override
    public void onSuccess(BaseAdView ad) {
        synchronized (loader) {
            BannerAdLoader.clearFuture(loader, null);
            listener.onLoaded(ad);
        }
        component.listeners().onAdLoaded();
    }

    @Override
    public void onFailure(Throwable throwable) {
        AdError error = ErrorMapper.fromThrowable(throwable);
        synchronized (loader) {
            BannerAdLoader.clearFuture(loader, null);
            listener.onFailed();
        }
        component.listeners().onError(error);
    }
}
