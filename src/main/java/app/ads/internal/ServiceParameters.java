package app.ads.internal;

import android.content.Context;

/** The context and version of the SDK's service, set. */
public final class ServiceParameters {
    final Context context;
    final AdConfig5 config;

    public ServiceParameters(ParametersBuilder builder, Object unused) {
        this.context = builder.context.getApplicationContext() == null ? builder.context : builder.context.getApplicationContext();
        this.config = builder.config;
    }
}
