package app.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import obfuse.NPStringFog;

/**
 * The signal client over the signal program: a signal's payload is its time, and what the program's tasks add (the
 * advertising id, device statistics, settings, timestamps), each task in the program's pool with a time limit. The
 * program's names are hidden, so it does not load (see {@link DexModuleLoader}): only the advertising id, which a task
 * takes from the services app's client, is added.
 */
public abstract class BaseClient extends TouchSignalCollector {
    public final boolean enabled;

    protected BaseClient(Context context, String name, boolean flag, int mode) {
        super(context);
        this.enabled = flag;
    }

    /** Loads the signal program once (its class name is hidden). */
    public static synchronized void prepare(Context context, boolean flag) {
        if (sessionContext == null) {
            sessionContext = DexModuleLoader.create(context, NPStringFog.decode(""));
        }
    }

    /** Reports whether the program that the client of this version works with is loaded. */
    public static void validate(String name, Context context, boolean flag, int mode) {
        DexModuleLoader loader = sessionContext;
        loader.getMonitor().report(loader.isReady() ? 3000 : 3010, mode, 0, name, null);
    }

    /** The program's tasks of a signal. */
    public List<Callable<Void>> createTasks(DexModuleLoader loader, Context context, SignalResult2 result,
                                            SettingsProto settings) {
        int index = loader.getTaskIndex();
        List tasks = new ArrayList<>();
        tasks.add(new ReportTask2(loader, "", "", result, index, 24));
        tasks.add(new SignalIdLookupTask(loader, "", "", result, index, 12));
        tasks.add(new CachedValueInvoker(loader, "", "", result, index, 44));
        tasks.add(new CollectStatsTask(loader, "", "", result, index, 5));
        tasks.add(new FlagSetterTask(loader, "", "", result, index, 76));
        tasks.add(new ReflectiveFetchTask(loader, "", "", result, index, 51));
        tasks.add(new SyncTimestampsTask(loader, "", "", result, index, 31));
        return tasks;
    }

    /** A signal's payload; a click's also has what the program reads of the click's stack trace. */
    private SignalResult2 build(Context context, StackTraceElement[] clickStack) {
        ChunkPayloadBuilder payload = ChunkPayload.newBuilder();
        payload.setTimestamp(System.currentTimeMillis());
        DexModuleLoader loader = sessionContext;
        if (loader != null) {
            List tasks = createTasks(loader, context, payload, null);
            if (clickStack != null) {
                tasks.add(new StackTraceTask(loader, "", "", payload, loader.getTaskIndex(), 45, clickStack));
            }
            try {
                loader.getExecutor().invokeAll(tasks, 2, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return payload;
    }

    @Override
    public SignalResult2 createAdRequest(Context context, SettingsProto settings) {
        return build(context, null);
    }

    @Override
    public SignalResult2 createClickRequest(Context context, View view, Activity activity) {
        return build(context, new Throwable().getStackTrace());
    }

    @Override
    public SignalResult2 createImpressionRequest(Context context, View view, Activity activity) {
        return build(context, null);
    }

    @Override
    public TouchData parseTouchEvent(MotionEvent event) throws LoadException {
        Object values = callProgram("", event, displayMetrics);
        long[] times = (long[]) values;
        return new TouchData(times[0], times[1], times[2], times[3]);
    }

    @Override
    public long hashStackTrace(StackTraceElement[] stackTrace) throws LoadException {
        return (Long) callProgram("", (Object) stackTrace);
    }

    /** Calls a method of the program; without the program (or the method) the call fails. */
    private static Object callProgram(String methodName, Object... args) throws LoadException {
        DexModuleLoader loader = sessionContext;
        Method method = loader == null ? null : loader.getMethod("", methodName);
        if (method == null) {
            throw new LoadException(1, "the signal program is unavailable");
        }
        try {
            return method.invoke(null, args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw (LoadException) new LoadException(1, "the signal program failed").initCause(e);
        }
    }
}
