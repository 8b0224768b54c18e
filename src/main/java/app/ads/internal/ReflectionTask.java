package app.ads.internal;

/** A signal task that reads statistics of the device through the signal program. */
public abstract class ReflectionTask extends SignalTask {
    public ReflectionTask(DexModuleLoader loader, String className, String methodName, SignalResult2 result, int index,
                          int taskId) {
        super(loader, className, methodName, result, index, taskId);
    }
}
