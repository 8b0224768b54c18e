/*
 * A FutureTask that a priority queue can order: tasks marked highPriority sort before the rest,
 * and ties are broken by a sequence number taken from one counter shared by all tasks, so
 * equal-priority tasks run in creation order. Failures are logged under the task's label before
 * the future completes exceptionally.
 */
package app.analytics.internal;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import d.i.b.e.g.q.o_2;

import obfuse.NPStringFog;

public final class PriorityFutureTask<V> extends FutureTask<V> implements Comparable {
    public final TaskScheduler owner;
    public final long sequence;
    public final String taskName;
    public final boolean highPriority;

    public PriorityFutureTask(TaskScheduler taskScheduler, Runnable runnable, boolean highPriority, String taskName) {
        super(runnable, (V) null);
        this.owner = taskScheduler;
        o_2.k(taskName);
        // Each task takes the next counter value, so sequences are unique unless the counter
        // wraps.
        this.sequence = TaskScheduler.getSequenceCounter().getAndIncrement();
        this.taskName = taskName;
        this.highPriority = highPriority;
        // No larger sequence exists to order later tasks after this one, so reaching the maximum
        // is logged.
        if (this.sequence == Long.MAX_VALUE) {
            taskScheduler.manager.getLogger().error().log(NPStringFog.decode(""));
        }
    }

    public PriorityFutureTask(TaskScheduler taskScheduler, Callable<V> callable, boolean highPriority, String taskName) {
        super(callable);
        this.owner = taskScheduler;
        // This constructor labels the task with a fixed string, not the taskName argument.
        String defaultName = NPStringFog.decode("");
        o_2.k(defaultName);
        this.sequence = TaskScheduler.getSequenceCounter().getAndIncrement();
        this.taskName = defaultName;
        this.highPriority = highPriority;
        if (this.sequence == Long.MAX_VALUE) {
            taskScheduler.manager.getLogger().error().log(NPStringFog.decode(""));
        }
    }

    @Override
    public final int compareTo(Object obj) {
        PriorityFutureTask priorityFutureTask = (PriorityFutureTask) obj;
        if (this.highPriority != priorityFutureTask.highPriority) {
            // Priority wins first: a high-priority task returns -1 against any normal one.
            return this.highPriority ? -1 : 1;
        } else {
            // Among equal priorities, sequences 7 and 9 give -1, so the older task runs first.
            int i = this.sequence < priorityFutureTask.sequence ? -1 : this.sequence > priorityFutureTask.sequence ? 1 : 0;
            if (i == 0) {
                // Equal sequences should only occur when a task is compared with itself, so a tie
                // is logged.
                this.owner.manager.getLogger().warn().log(NPStringFog.decode(""), Long.valueOf(this.sequence));
            }
            return i;
        }
    }

    @Override
    public final void setException(Throwable th) {
        // After logging, the task completes exceptionally and callers of get receive an
        // ExecutionException.
        this.owner.manager.getLogger().error().log(this.taskName, th);
        super.setException(th);
    }
}
