package app.ads.internal;

/**
 * One banner load, put together: its loader fetches the ad from the ad server and renders it (HTML in a web view) for
 * the banner's container; its listener module hears the outcome.
 */
public final class AdComponent<AdT> {
    private final AdComponentBuilder modules;

    AdComponent(AdComponentBuilder modules) {
        this.modules = modules;
    }

    public CompletionHandler<BaseAdView> getLoader() {
        return new CompletionHandler<>(modules.requestModule,
                response -> new LoadedBannerAd(modules.requestModule.context, response, getListener()));
    }

    /** The app's ad listener of this load. */
    public AdEventListener getListener() {
        return modules.eventModule == null ? null : modules.eventModule.listener;
    }

    public ListenerModuleBuilder listeners() {
        return modules.listenerModule;
    }

    /** The request settings of this load. */
    public RequestConfig getRequestConfig() {
        RequestConfig config = new RequestConfig();
        config.requestParcel = modules.requestModule.config.parcel;
        config.adUnitId = modules.requestModule.config.adUnitId;
        config.apply(modules.requestModule.config.extraConfig);
        return config;
    }
}
