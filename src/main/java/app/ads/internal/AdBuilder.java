package app.ads.internal;

/** Builds the {@link AdRequestConfig} of a manager's requests; the manager keeps its size and settings across loads. */
public final class AdBuilder {
    String adUnitId;
    AdRequestParcel request;
    AdSizeParcel adSize;
    int adType;
    String adapter;
    boolean autoRefresh = true;
    boolean fluid;
    AdSettingsParcel settings;
    AdRequestOptions options;
    VideoSettings videoSettings;
    RequestConfig requestConfig;

    public AdBuilder setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public AdBuilder setRequest(AdRequestParcel request) {
        this.request = request;
        return this;
    }

    public AdBuilder setRequestParcel(AdRequestParcel request) {
        return setRequest(request);
    }

    public AdBuilder setAdSize(AdSizeParcel adSize) {
        this.adSize = adSize;
        return this;
    }

    public AdBuilder setAdType(int adType) {
        this.adType = adType;
        return this;
    }

    public AdBuilder setAdapter(String adapter) {
        this.adapter = adapter;
        return this;
    }

    public AdBuilder setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
        return this;
    }

    public AdBuilder setFluid(boolean fluid) {
        this.fluid = fluid;
        return this;
    }

    public AdBuilder setSettings(AdSettingsParcel settings) {
        this.settings = settings;
        return this;
    }

    public AdBuilder setVideoSettings(VideoSettings videoSettings) {
        this.videoSettings = videoSettings;
        return this;
    }

    public AdBuilder setRequestConfig(RequestConfig requestConfig) {
        this.requestConfig = requestConfig;
        return this;
    }

    public AdBuilder copyFrom(AdRequestConfig config) {
        adUnitId = config.adUnitId;
        request = config.parcel;
        adSize = config.adSize;
        adType = config.adType;
        adapter = config.adapter;
        autoRefresh = config.autoRefresh;
        fluid = config.fluid;
        settings = config.settings;
        options = config.options;
        videoSettings = config.videoSettings;
        requestConfig = config.requestConfig;
        return this;
    }

    public AdSizeParcel getAdSize() {
        return adSize;
    }

    public AdRequestParcel getAdRequest() {
        return request;
    }

    /** The request names several sizes: the loaded ad's size then stands for the request's. */
    public boolean isAdSizeSet() {
        return adSize != null && adSize.sizes != null;
    }

    public AdRequestConfig build() {
        return new AdRequestConfig(this);
    }
}
