/*
 * A worker thread that first takes one of the scheduler's two permits, then drains its queue task
 * by task, adjusting its OS priority per task. When the queue is empty it waits on its own lock
 * for up to 30 seconds, rechecks under queueLock and, if still empty, exits through release2,
 * which returns the permit and clears its slot in the scheduler.
 */
package app.analytics.internal;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

import app.availability.common.Preconditions;

import obfuse.NPStringFog;

public final class WorkerThread extends Thread {
    public final TaskScheduler owner;
    public final Object lock;
    public final BlockingQueue<PriorityFutureTask<?>> queue;
    /**
     * Set by release2 so the permit is released and the slot cleared once, though release2 can run
     * twice on the legacy path.
     */
    public boolean isFinished = false;

    public WorkerThread(
            TaskScheduler owner,
            String threadName,
            BlockingQueue workQueue) {
        this.owner = owner;
        Preconditions.checkNotNull(threadName);
        Preconditions.checkNotNull(workQueue);
        lock = new Object();
        queue = workQueue;
        setName(threadName);
    }

    public final void wakeUp() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    public final void release2() {
        // A thread matching neither slot still releases its permit but logs an error instead of
        // clearing anything.
        synchronized (owner.getQueueLock(owner)) {
            if (!isFinished) {
                owner.getPermits(owner).release();
                owner.getQueueLock(owner).notifyAll();
                if (this == owner.getPrimaryWorker(owner)) {
                    owner.clearPrimaryWorker(owner, null);
                } else if (this == owner.getSecondaryWorker(owner)) {
                    owner.clearSecondaryWorker(owner, null);
                } else {
                    owner
                            .appManager
                            .getLogger()
                            .getErrorLogger()
                            .log(NPStringFog.decode(""));
                }
                isFinished = true;
            }
        }
    }

    public final void handleInterrupt(InterruptedException e) {
        owner
                .appManager
                .getLogger()
                .getWarnLogger()
                .log(String.valueOf(getName()).concat(NPStringFog.decode("")), e);
    }

    @Override
    public final void run() {
        boolean iterations = false;

        // Stay detached from others until permitted to run.
        while (!iterations) {
            try {
                // Interrupts are logged and the acquire retried, so the loop never proceeds
                // without a permit.
                owner.getPermits(owner).acquire();
                iterations = true;
            } catch (InterruptedException interruptedException) {
                handleInterrupt(interruptedException);
            }
        }

        try {
            int originalPriority = Process.getThreadPriority(Process.myTid());

            while (true) {
                PriorityFutureTask<?> task = queue.poll();
                if (task != null) {
                    // Set foreground status.
                    Process.setThreadPriority(true != task.highPriority? 10: originalPriority);
                    task.run();
                } else {
                    synchronized (lock) {
                        // No more tasks?
                        if (queue.peek() == null) {
                            // Wait for events.
                            TaskScheduler.isIdle(owner);
                            try {
                                lock.wait(30000L);
                            } catch (InterruptedException interruptedException) {
                                handleInterrupt(interruptedException);
                            }
                        }
                    }
                    // This recheck holds queueLock, the lock enqueue holds while adding, so an add
                    // is either seen here or made after this decision.
                    synchronized (owner.getQueueLock(owner)) {
                        // Yield if no more tasks.
                        if (queue.peek() == null) {
                            // With the legacy setting on, release2 runs while queueLock is still
                            // held; otherwise it runs from the finally block after return.
                            if (owner.appManager.getConfig().isEnabled(null, SettingsRegistry.legacyApiEnabled)) {
                                release2();
                            }
                            return;
                        }
                    }
                }
            }
        } finally {
            // Become available again.
            release2();
        }
    }
}
