package app.ads.internal;

import android.content.Context;

/** The context and request of a banner load. */
public final class RequestModuleBuilder {
    Context context;
    AdRequestConfig config;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setRequestConfig(AdRequestConfig config) {
        this.config = config;
    }

    public RequestModuleBuilder build() {
        return this;
    }
}
