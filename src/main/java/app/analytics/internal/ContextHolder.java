package app.analytics.internal;

import android.content.Context;
import android.os.Looper;

/** Where the analytics code runs: flags are read from their sources, and calls wait for results, off the main thread only. */
public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isAvailable() {
        return isMainThread();
    }
}
