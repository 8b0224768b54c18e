package app.ads.internal;

/** {@link PipelineStage} under the name the custom-rendering loader starts it. */
public final class TaskChain {
    private TaskChain() {
    }

    public static PipelineStage start(Worker worker, TaskExecutor2 executor, SessionKey stage, StageTracker tracker) {
        return PipelineStage.start(worker, executor, stage, tracker);
    }
}
