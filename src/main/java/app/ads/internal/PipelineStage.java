package app.ads.internal;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

/**
 * A staged load: a first step run on an executor, then stages that wait for a future or map the result, each stage
 * timed by a tracker. Callers name the steps nextStage/waitFor/then/finish or withKey/withFuture/build.
 */
public final class PipelineStage {
    private final TaskExecutor2 executor;
    private final StageTracker tracker;
    private ConvertedResponse<Object> future;

    private PipelineStage(TaskExecutor2 executor, StageTracker tracker, ConvertedResponse<Object> future) {
        this.executor = executor;
        this.tracker = tracker;
        this.future = future;
    }

    public static PipelineStage start(Worker worker, TaskExecutor2 executor, SessionKey stage, StageTracker tracker) {
        tracker.record(stage);
        Callable<Object> first = () -> {
            worker.run();
            return null;
        };
        return new PipelineStage(executor, tracker, executor.submit(first));
    }

    /** A stage that waits for a future: the stage starts now. */
    public static PipelineStage from(ListenableFuture<?> future, SessionKey stage, StageTracker tracker) {
        tracker.record(stage);
        return new PipelineStage(ExecutorHolder.executor, tracker, ConvertedResponse.from((ListenableFuture<Object>) future));
    }

    public PipelineStage nextStage(SessionKey stage) {
        future = ResponseFactory.chain(future, value -> {
            tracker.record(stage);
            return value;
        }, executor);
        return this;
    }

    public PipelineStage waitFor(ListenableFuture<?> next) {
        future = ResponseFactory.chain(future, value -> next, executor);
        return this;
    }

    public PipelineStage then(ResultFunction<Object, ?> step) {
        future = ResponseFactory.chain(future, step, executor);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> ConvertedResponse<T> finish() {
        return (ConvertedResponse<T>) (ConvertedResponse<?>) future;
    }

    public PipelineStage withKey(SessionKey stage) {
        return nextStage(stage);
    }

    public PipelineStage withFuture(ListenableFuture<?> next) {
        return waitFor(next);
    }

    public <T> ConvertedResponse<T> build() {
        return finish();
    }
}
