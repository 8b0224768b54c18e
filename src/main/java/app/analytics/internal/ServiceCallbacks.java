package app.analytics.internal;

import android.app.job.JobParameters;
import android.content.Intent;

/** What {@link AppServiceHelper} asks of the service or job service that it helps. */
public interface ServiceCallbacks {
    boolean stopSelfResult(int startId);

    void handleIntent(Intent intent);

    void jobFinished(JobParameters parameters, boolean reschedule);
}
