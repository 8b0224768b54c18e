package app.analytics.internal;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

/** Schedules the job that wakes the analytics service for its next upload. */
public final class UploadJobScheduler extends InitializableComponent {
    public static final String EXTRA_ACTION = "action";
    public static final String ACTION_UPLOAD = "upload";

    public UploadJobScheduler(AnalyticsService service) {
        super(service);
    }

    @Override
    public final boolean performInitialize() {
        cancel();
        return false;
    }

    final int jobId() {
        return ("analytics" + this.manager.getContext().getPackageName()).hashCode();
    }

    final JobScheduler jobs() {
        return (JobScheduler) this.manager.getContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    public final void scheduleAfter(long delay) {
        checkInitialized();
        Context context = this.manager.getContext();
        PersistableBundle extras = new PersistableBundle();
        extras.putString(EXTRA_ACTION, ACTION_UPLOAD);
        JobInfo job = new JobInfo.Builder(jobId(), new ComponentName(context, AnalyticsJobService.class))
                .setMinimumLatency(delay).setOverrideDeadline(delay << 1).setExtras(extras).build();
        this.manager.getLogger().getVerboseLogger().log("Scheduling upload job", delay);
        jobs().schedule(job);
    }

    public final void cancel() {
        JobScheduler jobs = jobs();
        if (jobs != null) {
            jobs.cancel(jobId());
        }
    }
}
