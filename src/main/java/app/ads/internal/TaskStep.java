package app.ads.internal;

/**
 * A stage of a staged load that runs when the one before it fails (the waterfall's next adapter): named for the log,
 * timed by the stage tracker when it starts.
 */
public final class TaskStep {
    private final StageTracker tracker;
    private final SessionKey stage;
    private ConvertedResponse<Object> future;
    private String name = "";

    TaskStep(StageTracker tracker, SessionKey stage, ConvertedResponse<Object> future) {
        this.tracker = tracker;
        this.stage = stage;
        this.future = future;
    }

    public TaskStep named(String name) {
        this.name = name;
        return this;
    }

    public <X extends Throwable> TaskStep catching(Class<X> type, ResultFunction<? super X, ?> fallback) {
        future = ResponseFactory.catching(future, type, failure -> {
            LogUtil.logDebug("stage " + name + " after " + failure);
            tracker.record(stage);
            return fallback.apply(failure);
        }, ExecutorHolder.executor);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> ConvertedResponse<T> build() {
        return (ConvertedResponse<T>) (ConvertedResponse<?>) future;
    }
}
