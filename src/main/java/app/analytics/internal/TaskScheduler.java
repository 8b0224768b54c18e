/*
 * Runs work on at most two lazily started threads: a primary worker draining a
 * PriorityBlockingQueue and a secondary worker draining a FIFO LinkedBlockingQueue. Each entry
 * point calls ensureStarted, wraps the work in a PriorityFutureTask with a high-priority flag and,
 * under queueLock, adds it and either starts the matching worker or wakes it. Workers exit when
 * idle and clear their slot, so the next enqueue creates a fresh thread. submit and submitUrgent
 * called on the primary worker run the task inline instead.
 */
package app.analytics.internal;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import app.availability.common.Preconditions;

import obfuse.NPStringFog;

public final class TaskScheduler extends ManagedComponent {

    /**
     * Static, so every scheduler instance shares one counter starting at Long.MIN_VALUE.
     */
    public static final AtomicLong sequenceCounter = new AtomicLong(Long.MIN_VALUE);
    public final Object queueLock = new Object();
    /**
     * Two permits, one per worker slot; each worker takes one before running tasks and gives it
     * back in release2.
     */
    public final Semaphore concurrencyPermits = new Semaphore(2);
    /**
     * Order here comes from PriorityFutureTask's natural ordering, since no comparator is given.
     */
    public final PriorityBlockingQueue<app.analytics.internal.PriorityFutureTask<?>> priorityQueue =
            new PriorityBlockingQueue<>();
    public final BlockingQueue<PriorityFutureTask<?>> taskQueue =
            new LinkedBlockingQueue<>();
    /**
     * Both slots are null until the first enqueue for their queue, and set back to null by
     * WorkerThread.release2 when that thread exits.
     */
    public app.analytics.internal.WorkerThread primaryWorker;
    public app.analytics.internal.WorkerThread secondaryWorker;
    public volatile boolean shutdownRequested;
    public final Thread.UncaughtExceptionHandler primaryExceptionHandler =
            new ExceptionHandler4(this, NPStringFog.decode(""));
    public final Thread.UncaughtExceptionHandler secondaryExceptionHandler =
            new ExceptionHandler4(this, NPStringFog.decode(""));

    public TaskScheduler(app.analytics.internal.AppMeasurementManager manager) {
        super(manager);
    }

    public static AtomicLong getSequenceCounter() {
        return sequenceCounter;
    }

    public static Semaphore getPermits(TaskScheduler scheduler) {
        return scheduler.concurrencyPermits;
    }

    // Reads the flag but always reports false.
    public static boolean isIdle(TaskScheduler scheduler) {
        boolean shutdownRequested = scheduler.shutdownRequested;
        return false;
    }

    @Override
    public final boolean checkPreconditions() {
        return false;
    }

    /**
     * False whenever no primary worker exists, since currentThread is never null.
     */
    public final boolean isOnPrimaryThread() {
        return Thread.currentThread() == primaryWorker;
    }

    public static Object getQueueLock(TaskScheduler scheduler) {
        return scheduler.queueLock;
    }

    /**
     * Adding and the worker check share queueLock with the worker's final empty-queue check, so
     * the two cannot interleave.
     */
    public final void enqueue(app.analytics.internal.PriorityFutureTask<?> priorityFutureTask) {
        synchronized (queueLock) {
            priorityQueue.add(priorityFutureTask);

            if (primaryWorker == null) {
                primaryWorker =
                        new app.analytics.internal.WorkerThread(
                                this,
                                NPStringFog.decode(""),
                                /* workQueue= */ priorityQueue);
                primaryWorker.setUncaughtExceptionHandler(primaryExceptionHandler);
                primaryWorker.start();
            } else {
                // wakeUp notifies the worker's own lock, ending its timed 30-second wait at once.
                primaryWorker.wakeUp();
            }
        }
    }

    @Override
    public final void assertSecondaryThread() {
        if (Thread.currentThread() != secondaryWorker) {
            throw new IllegalStateException(
                    NPStringFog.decode(""));
        }
    }

    public static WorkerThread getPrimaryWorker(TaskScheduler scheduler) {
        return scheduler.primaryWorker;
    }

    /**
     * The worker argument is ignored; the slot is simply set to null.
     */
    public static WorkerThread clearPrimaryWorker(TaskScheduler scheduler, WorkerThread worker) {
        return scheduler.primaryWorker = null;
    }

    public static WorkerThread getSecondaryWorker(TaskScheduler scheduler) {
        return scheduler.secondaryWorker;
    }

    public static WorkerThread clearSecondaryWorker(TaskScheduler scheduler, WorkerThread worker) {
        return scheduler.secondaryWorker = null;
    }

    @Override
    public final void assertPrimaryThread() {
        if (Thread.currentThread() != primaryWorker) {
            throw new IllegalStateException(
                    NPStringFog.decode(""));
        }
    }

    public final <V> Future<V> submit(Callable<V> callable) {
        ensureStarted();
        Preconditions.checkNotNull(callable);

        app.analytics.internal.PriorityFutureTask<V> task =
                new app.analytics.internal.PriorityFutureTask<V>(
                        this,
                        callable,
                        /* highPriority= */ false,
                        NPStringFog.decode(""));

        // Running inline on the primary worker lets a caller on that thread wait on the returned
        // Future without blocking on a task queued behind its own work.
        if (Thread.currentThread() == primaryWorker) {
            // The inline run jumps ahead of anything already queued, hence the warning.
            if (!priorityQueue.isEmpty()) {
                appManager.getLogger().getWarnLogger()
                        .log(
                                NPStringFog.decode(""));
            }
            task.run();
        } else {
            enqueue(task);
        }

        return task;
    }

    /**
     * Always enqueued, even from the primary worker, so the command runs after the current task
     * finishes.
     */
    public final void execute(Runnable command) {
        ensureStarted();

        Preconditions.checkNotNull(command);

        enqueue(
                new PriorityFutureTask<>(
                        this,
                        command,
                        /* highPriority= */ false,
                        NPStringFog.decode("")));
    }

    public final void executeOnSecondary(Runnable command) {
        ensureStarted();

        Preconditions.checkNotNull(command);

        PriorityFutureTask<?> task =
                new PriorityFutureTask<>(
                        this,
                        command,
                        /* highPriority= */ false,
                        NPStringFog.decode(""));
        synchronized (queueLock) {
            taskQueue.add(task);

            // Same start-or-wake pattern as enqueue, on the secondary slot and FIFO queue.
            if (secondaryWorker == null) {
                secondaryWorker =
                        new WorkerThread(
                                this,
                                NPStringFog.decode(""),
                                /* workQueue= */ taskQueue);
                secondaryWorker.setUncaughtExceptionHandler(secondaryExceptionHandler);
                secondaryWorker.start();
            } else {
                secondaryWorker.wakeUp();
            }
        }
    }

    /**
     * The caller holds atomicReference's monitor while queueing runnable through the manager's
     * scheduler and then waits up to j milliseconds, j of zero meaning no limit; the runnable must
     * synchronize on the same reference and notify it, as StringFetchTask does. An interrupt
     * returns null; otherwise the reference is read after the monitor is released, and a null
     * value, from timeout or no result, is logged.
     */
    public final <T> T runAndWait(AtomicReference<T> atomicReference, long j, String str, Runnable runnable) {
        synchronized (atomicReference) {
            appManager.getScheduler().execute(runnable);
            try {
                atomicReference.wait(j);
            } catch (InterruptedException unused) {
                // str must be non-null; an empty str logs the fixed text alone.
                appManager.getLogger().getWarnLogger().log(str.length() != 0 ? NPStringFog.decode("").concat(str) : new String(NPStringFog.decode("")));
                return null;
            }
        }
        T t = atomicReference.get();
        if (t == null) {
            appManager.getLogger().getWarnLogger().log(str.length() != 0 ? NPStringFog.decode("").concat(str) : new String(NPStringFog.decode("")));
        }
        return t;
    }
    public final void executeUrgent(Runnable r) {
        ensureStarted();

        Preconditions.checkNotNull(r);

        enqueue(
                new PriorityFutureTask<>(
                        this,
                        r,
                        /* highPriority= */ true,
                        NPStringFog.decode("")));
    }

    /**
     * Like submit but flagged high priority and without the warning about queued tasks.
     */
    public final <V> Future<V> submitUrgent(Callable<V> callable) {
        ensureStarted();
        Preconditions.checkNotNull(callable);
        PriorityFutureTask<V> task =
                new PriorityFutureTask<V>(
                        this,
                        callable,
                        /* highPriority= */ true,
                        NPStringFog.decode(""));
        if (Thread.currentThread() == primaryWorker) {
            task.run();
        } else {
            enqueue(task);
        }
        return task;
    }

    /**
     * The methods from here down are aliases that delegate without changes.
     */
    public final void post(Runnable runnable) {
        execute(runnable);
    }

    public final void postFirst(Runnable runnable) {
        executeUrgent(runnable);
    }

    public final <T> T waitFor(AtomicReference<T> reference, long timeout, String name, Runnable runnable) {
        return runAndWait(reference, timeout, name, runnable);
    }

    public final boolean isWorkerThread() {
        return isOnPrimaryThread();
    }

    public final boolean isInitialized() {
        return isStarted();
    }
}
