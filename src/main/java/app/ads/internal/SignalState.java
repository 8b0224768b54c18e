package app.ads.internal;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Callable;

/** The stage tracker of the custom-rendering loads and of a request's signals; its listeners hear each stage. */
public final class SignalState extends StageTracker {
    private final Set<ListenerRegistration<AdEventListener>> listeners;

    public SignalState() {
        this(Collections.emptySet());
    }

    public SignalState(Set<ListenerRegistration<AdEventListener>> listeners) {
        this.listeners = listeners;
    }

    @Override
    public void record(SessionKey stage) {
        super.record(stage);
        for (ListenerRegistration<AdEventListener> registration : listeners) {
            registration.executor.execute(() -> registration.listener.onAdEvent(stage.name(), ""));
        }
    }

    /** A stage that runs when the given future fails. */
    @SuppressWarnings("unchecked")
    public TaskStep continueWith(SessionKey stage, ConvertedResponse<?> future) {
        return new TaskStep(this, stage, (ConvertedResponse<Object>) future);
    }

    /** A stage that waits for all the futures, then makes its result. */
    public Combined combine(SessionKey stage, ListenableFuture<?>... futures) {
        return new Combined(stage, ResponseFactory.combine(futures));
    }

    /** Futures that a stage waits for. */
    public final class Combined {
        private final SessionKey stage;
        private final ResponseFactory.Combiner combiner;

        Combined(SessionKey stage, ResponseFactory.Combiner combiner) {
            this.stage = stage;
            this.combiner = combiner;
        }

        public PipelineStage then(Callable<?> step) {
            return PipelineStage.from(combiner.call(step, ExecutorHolder.executor), stage, SignalState.this);
        }
    }
}
