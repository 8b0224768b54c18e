package app.sdk;

import android.annotation.SuppressLint;
import android.content.Context;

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
    public static synchronized b.k0.y getWorkManager(@NotNull Context context) {
        if (!INSTANCE.isInitialized()) {
            b.k0.y.h(
                context,
                new b.k0.b_2.b_3().a()
            );
        }

        b.k0.y workManager= b.k0.y.g(context);
        return workManager;
    }

    @SuppressLint("RestrictedApi")
    public final boolean isInitialized() {
        b.k0.b0.j_2 manager = b.k0.b0.j_2.n();
        return manager != null;
    }
}
