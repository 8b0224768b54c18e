package app.ads.internal;

/** The input of the app-configuration signal that its task does without (it is made with none). */
public final class SchedulerContextFactory {
}
