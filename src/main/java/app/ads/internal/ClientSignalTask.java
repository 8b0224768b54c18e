package app.ads.internal;

import java.lang.reflect.InvocationTargetException;

/** The extended client's task: the signal program's own signal for the app's context. */
public final class ClientSignalTask extends SignalTask {
    public ClientSignalTask(DexModuleLoader loader, String className, String methodName, SignalResult2 result, int index,
                            int taskId) {
        super(loader, className, methodName, result, index, taskId);
    }

    @Override
    public void executeSync() throws IllegalAccessException, InvocationTargetException {
        String signal = (String) method.invoke(null, loader.getContext());
        synchronized (result) {
            result.setSignal(signal);
        }
    }
}
