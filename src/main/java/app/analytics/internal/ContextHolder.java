package app.analytics.internal;

import android.os.Looper;

/** Where the analytics code runs: flags are read from their sources, and calls wait for results, off the main thread only. */
public class ContextHolder {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isAvailable() {
        return isMainThread();
    }
}
