package lib.mobile.platform.services.shared.impl;

import android.content.Context;

import app.ads.internal.AdRequestConfig;

/** The ad request that a signal request is for: the app's context and the request. */
public final class RequestConfigBuilder {
    public Context context;
    public AdRequestConfig adConfig;

    public RequestConfigBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public RequestConfigBuilder setAdConfig(AdRequestConfig adConfig) {
        this.adConfig = adConfig;
        return this;
    }

    public RequestConfigBuilder build() {
        return this;
    }
}
