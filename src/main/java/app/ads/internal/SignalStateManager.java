package app.ads.internal;

import android.content.Context;

import java.io.File;

import dalvik.system.DexClassLoader;

/**
 * The signal manager's program: the latest valid stored program, and its generator (the program's class, named by its
 * header's label, loaded from its file, which {@link ReflectedSignalCollector} calls). Without a valid program there is
 * no generator.
 */
public final class SignalStateManager {
    private final Context context;
    private final SignalInputs inputs;
    private final DiagnosticsReporter diagnostics;
    private final TaskTracker tracker;
    private SignalEntry latest;
    private SignalGenerator generator;

    public SignalStateManager(Context context, SignalInputs inputs, DiagnosticsReporter diagnostics, TaskTracker tracker) {
        this.context = context;
        this.inputs = inputs;
        this.diagnostics = diagnostics;
        this.tracker = tracker;
    }

    public synchronized boolean isValid(SignalEntry entry) {
        if (!(entry instanceof StoredBundle) || !tracker.check(((StoredBundle) entry).program)) {
            return false;
        }
        if (entry != latest) {
            latest = entry;
            generator = null;
        }
        return true;
    }

    public synchronized SignalEntry getLatestEntry() {
        return latest;
    }

    public synchronized SignalGenerator getGenerator() {
        if (generator == null && latest != null) {
            File program = ((StoredBundle) latest).program;
            try {
                ClassLoader loader = new DexClassLoader(program.getAbsolutePath(),
                        context.getCodeCacheDir().getAbsolutePath(), null, context.getClassLoader());
                Object made = loader.loadClass(latest.getInfo().getLabel()).getDeclaredConstructor().newInstance();
                generator = new ReflectedSignalCollector(made, latest, inputs, diagnostics);
            } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
                diagnostics.reportError(2008, 0, e);
            }
        }
        return generator;
    }
}
