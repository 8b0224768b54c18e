/*
 * Accepts named app events and moves each valid one off the calling thread by queueing an
 * EventDispatchTask on the service executor; events with a null or empty name are logged as errors
 * and dropped.
 */
package app.analytics.internal;

import android.os.Bundle;
import android.text.TextUtils;

import obfuse.NPStringFog;

public final class AppEventListener implements AppListener {
    public final AnalyticsService app;

    public AppEventListener(AnalyticsService analyticsService) {
        this.app = analyticsService;
    }

    @Override
    public final void onAppEvent(String name, Bundle bundle) {
        if (TextUtils.isEmpty(name)) {
            AnalyticsService.managerOf(this.app).getLogger().error().log(NPStringFog.decode(""));
            return;
        }
        this.app.getExecutor().execute(new EventDispatchTask(this, name, bundle));
    }
}
