package app.ads.internal;

/** Records in a web view's timing how long a step took since a mark. */
public final class SignalLogger {
    private SignalLogger() {
    }

    public static void logEvent(EventRecorder recorder, Scheduler since, String name) {
        if (recorder != null) {
            recorder.mark(since, name);
        }
    }
}
