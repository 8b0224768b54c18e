package app.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs delayed tasks on the main thread; a task can be cancelled before it runs.
 */
public class TaskScheduler extends Handler
{
    private static TaskScheduler instance;

    private TaskScheduler() {
        super(Looper.getMainLooper());
    }

    public static synchronized TaskScheduler getInstance() {
        if (instance == null)
            instance = new TaskScheduler();
        return instance;
    }

    public void schedule(long delayMillis, Runnable task) {
        postDelayed(task, delayMillis);
    }

    public void cancel(Runnable task) {
        removeCallbacks(task);
    }
}
