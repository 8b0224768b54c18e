package app.ads.internal;

import android.os.StrictMode;

/** Runs a flag-store task that reads from disk, with disk reads allowed on the calling thread. */
public final class ConfigLoader {
    private ConfigLoader() {
    }

    public static void load(Runnable task) {
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        try {
            task.run();
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
    }
}
