package app.ads.internal;

/** One ad request as the loaders send it: ad unit, request, size, format and the manager's settings. */
public final class AdRequestConfig {
    public final String adUnitId;
    public final AdRequestParcel parcel;
    public final AdSizeParcel adSize;
    public final int adType;
    public final String adapter;
    public final boolean autoRefresh;
    public final boolean fluid;
    public final AdSettingsParcel settings;
    public final AdRequestOptions options;
    public final VideoSettings videoSettings;
    public final RequestConfig requestConfig;
    public final Object extraConfig;

    AdRequestConfig(AdBuilder builder) {
        this.adUnitId = builder.adUnitId;
        this.parcel = builder.request;
        this.adSize = builder.adSize;
        this.adType = builder.adType;
        this.adapter = builder.adapter;
        this.autoRefresh = builder.autoRefresh;
        this.fluid = builder.fluid;
        this.settings = builder.settings;
        this.options = builder.options;
        this.videoSettings = builder.videoSettings;
        this.requestConfig = builder.requestConfig;
        this.extraConfig = builder.settings;
    }
}
