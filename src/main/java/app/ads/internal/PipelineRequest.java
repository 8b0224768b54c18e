package app.ads.internal;

import android.content.Context;

/** The context and request of a pipeline. */
public final class PipelineRequest {
    Context context;
    AdRequestConfig config;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setConfig(AdRequestConfig config) {
        this.config = config;
    }

    public PipelineRequest build() {
        return this;
    }
}
