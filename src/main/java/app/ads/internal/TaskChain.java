package app.ads.internal;

import com.google.common.util.concurrent.ListenableFuture;

/** {@link PipelineStage} under the name the custom-rendering loader starts it. */
public final class TaskChain {
    private TaskChain() {
    }

    public static PipelineStage from(ListenableFuture<?> future, SessionKey stage, StageTracker tracker) {
        return PipelineStage.from(future, stage, tracker);
    }

    public static PipelineStage start(Worker worker, TaskExecutor2 executor, SessionKey stage, StageTracker tracker) {
        return PipelineStage.start(worker, executor, stage, tracker);
    }
}
