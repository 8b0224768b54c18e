package app.ads.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/**
 * A task of the signal program: it calls one of the program's methods (by its class and method name) and writes what
 * the method gives into the signal being built. Without the program (or the method) it does nothing. The tasks name
 * their step differently: the names below hand on in turn, and a task overrides one of them.
 */
public abstract class SignalTask implements Callable<Object> {
    public final DexModuleLoader loader;
    public final DexModuleLoader moduleLoader;
    public final DexModuleLoader staticLoader;
    public final DexModuleLoader source;
    public final SignalResult2 target;
    public final SignalResult2 builder;
    public final SignalResult2 result;
    public final SignalResult2 resultBuilder;
    public final SignalResult2 signalBuilder;
    public final SignalResult2 signalResult;
    public final SignalResult2 stats;
    public final Method method;
    public final Method formatMethod;
    public final int index;
    public final int taskId;

    public SignalTask(DexModuleLoader loader, String className, String methodName, SignalResult2 result, int index,
                      int taskId) {
        this.loader = moduleLoader = staticLoader = source = loader;
        this.target = builder = this.result = resultBuilder = signalBuilder = signalResult = stats = result;
        this.method = formatMethod = loader.getMethod(className, methodName);
        this.index = index;
        this.taskId = taskId;
    }

    @Override
    public Object call() {
        executeAsync();
        return null;
    }

    public Void executeAsync() {
        if (method == null) {
            return null;
        }
        long start = System.currentTimeMillis();
        try {
            executeSync();
        } catch (IllegalAccessException | InvocationTargetException | RuntimeException e) {
            loader.getMonitor().report(taskId, index, System.currentTimeMillis() - start, null, e);
        }
        return null;
    }

    public void executeSync() throws IllegalAccessException, InvocationTargetException {
        invokeMethod();
    }

    public void invokeMethod() throws IllegalAccessException, InvocationTargetException {
        loadValue();
    }

    public void loadValue() throws IllegalAccessException, InvocationTargetException {
        collectStats();
    }

    public void collectStats() throws IllegalAccessException, InvocationTargetException {
        collect();
    }

    public void collect() throws IllegalAccessException, InvocationTargetException {
        fetchVersion();
    }

    public void fetchVersion() throws IllegalAccessException, InvocationTargetException {
        execute();
    }

    public void execute() throws IllegalAccessException, InvocationTargetException {
        collectSignal();
    }

    public void collectSignal() throws IllegalAccessException, InvocationTargetException {
        sendViewMetrics();
    }

    /** The end of the chain: a task must override one of the names. */
    public void sendViewMetrics() throws IllegalAccessException, InvocationTargetException {
        throw new IllegalStateException(getClass().getName() + " has no step");
    }
}
