package app.ads.internal;

/** The one {@link SchedulerContextFactory}. */
public final class SchedulerFactory {
    private static final SchedulerContextFactory INSTANCE = new SchedulerContextFactory();

    private SchedulerFactory() {
    }

    public static SchedulerContextFactory getInstance() {
        return INSTANCE;
    }
}
