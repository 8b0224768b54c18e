package app.ads.internal;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads.identifier.AdIdClient;

/**
 * The signal program: a class that the SDK loads by name, whose static methods the signal tasks call. The program's
 * class and method names are hidden (blank), so no program loads here: the loader reports it unavailable and hands
 * out no methods, and the tasks leave their values out. The advertising id comes from the services app's client when
 * it answers.
 */
public final class DexModuleLoader {
    public final Context context;
    private final Class<?> program;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final ModuleMonitor monitor = new ModuleMonitor(this);
    private int taskIndex;

    private DexModuleLoader(Context context, Class<?> program) {
        this.context = context;
        this.program = program;
    }

    /** Loads the program of the given class name. */
    public static DexModuleLoader create(Context context, String className) {
        Context appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        Class<?> program = null;
        try {
            program = Class.forName(className, true, DexModuleLoader.class.getClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            LogUtil.logWarn("the signal program is unavailable: " + e);
        }
        return new DexModuleLoader(appContext, program);
    }

    /** The program's method, or null while no program is loaded or it has none of the name. */
    public Method getMethod(String className, String methodName) {
        if (program == null) {
            return null;
        }
        for (Method method : program.getDeclaredMethods()) {
            if (method.getName().equals(methodName)) {
                method.setAccessible(true);
                return method;
            }
        }
        return null;
    }

    public boolean isReady() {
        return program != null;
    }

    /** Whether the services app's advertising-id client answers now. */
    public boolean isGmsAvailable() {
        return getAdInfo() != null;
    }

    public AdIdClient getAdInfo() {
        return AdIdClient.create(context);
    }

    public Context getContext() {
        return context;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public ModuleMonitor getMonitor() {
        return monitor;
    }

    /** The index of the next signal that the program's tasks make. */
    public synchronized int getTaskIndex() {
        return taskIndex++;
    }
}
