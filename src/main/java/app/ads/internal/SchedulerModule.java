package app.ads.internal;

/** The scheduler of the SDK's service. */
public final class SchedulerModule {
    final SchedulerSource source;

    public SchedulerModule(SchedulerSource source) {
        this.source = source;
    }
}
