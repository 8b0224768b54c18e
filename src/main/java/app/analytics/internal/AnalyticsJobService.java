package app.analytics.internal;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

/** The job that the upload scheduler sets: it wakes the analytics service for an upload. */
public final class AnalyticsJobService extends JobService implements ServiceCallbacks {
    public AppServiceHelper<AnalyticsJobService> helper;

    final AppServiceHelper<AnalyticsJobService> helper() {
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
    public final boolean onStartJob(JobParameters parameters) {
        return helper().onStartJob(parameters);
    }

    @Override
    public final boolean onStopJob(JobParameters parameters) {
        return false;
    }

    @Override
    public final void handleIntent(Intent intent) {
    }
}
