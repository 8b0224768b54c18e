package app.analytics.internal;

import android.content.Context;

/** What the analytics service is made with: the application's context. */
public final class AnalyticsConfig {
    public final Context context;

    public AnalyticsConfig(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
