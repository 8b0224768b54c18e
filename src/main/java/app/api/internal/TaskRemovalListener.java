package app.api.internal;

import app.tasks.OnCompleteListener;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;

/** Drops a completed task from the registry. */
public final class TaskRemovalListener implements OnCompleteListener {
    public final PendingResultRegistry registry;
    public final TaskCompletionSource source;

    public TaskRemovalListener(PendingResultRegistry registry, TaskCompletionSource source) {
        this.registry = registry;
        this.source = source;
    }

    @Override
    public void onComplete(Task task) {
        PendingResultRegistry.pendingListenersOf(registry).remove(source);
    }
}
