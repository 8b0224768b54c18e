package app.analytics.internal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The app's own analytics service: the in-app client binds to it when the services app cannot take its events. */
public final class AnalyticsLocalService extends Service implements ServiceCallbacks {
    public AppServiceHelper<AnalyticsLocalService> helper;

    final AppServiceHelper<AnalyticsLocalService> helper() {
        if (this.helper == null) {
            this.helper = new AppServiceHelper<>(this);
        }
        return this.helper;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        helper().onCreate();
    }

    @Override
    public final void onDestroy() {
        helper().onDestroy();
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        return helper().onStartCommand(intent, flags, startId);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return helper().onBind(intent);
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        return helper().onUnbind(intent);
    }

    @Override
    public final void onRebind(Intent intent) {
        helper().onRebind(intent);
    }

    @Override
    public final void handleIntent(Intent intent) {
        // The wake-up is done once the service has handled it; no wake lock is held for it.
    }

    @Override
    public final void jobFinished(android.app.job.JobParameters parameters, boolean reschedule) {
        throw new UnsupportedOperationException();
    }
}
