package app.ads.internal;

import android.content.Context;

/** The ad SDK's link to the app's analytics library (which this app does not join to the ads). */
public final class AnalyticsClient {
    final Context context;

    public AnalyticsClient(Context context) {
        this.context = context;
    }
}
