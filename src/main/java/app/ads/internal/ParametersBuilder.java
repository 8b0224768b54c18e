package app.ads.internal;

import android.content.Context;

/** The context and version of the SDK's service. */
public final class ParametersBuilder {
    Context context;
    AdConfig5 config;

    public void setConfig(AdConfig5 config) {
        this.config = config;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
