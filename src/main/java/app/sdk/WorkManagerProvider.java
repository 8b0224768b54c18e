/*
 * Returns the process-wide WorkManager and initializes it with a default Configuration the first
 * time it is requested.
 */
package app.sdk;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import org.jetbrains.annotations.NotNull;

/**
 * Accessor for WorkManager
 */
public final class WorkManagerProvider 
{
    @NotNull
    public static final WorkManagerProvider INSTANCE = new WorkManagerProvider();
    
    /**
     * Get WorkManager instance, initializing if needed
     */
    @NotNull
    public static synchronized WorkManager getWorkManager(@NotNull Context context) {
        // isInitialized checks WorkManagerImpl's singleton. The method is synchronized so two
        // threads cannot both see it unset and both call initialize, which WorkManager rejects on
        // a second call.
        if (!INSTANCE.isInitialized()) {
            WorkManager.initialize(
                context,
                new Configuration.Builder().build()
            );
        }

        WorkManager workManager= WorkManager.getInstance(context);
        return workManager;
    }

    @SuppressLint("RestrictedApi")
    public final boolean isInitialized() {
        WorkManagerImpl manager = WorkManagerImpl.getInstance();
        return manager != null;
    }
}
