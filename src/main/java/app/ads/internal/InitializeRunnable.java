/*
 * Decides once whether the owning module is initialized, using double-checked locking on the
 * owner's initialized field.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class InitializeRunnable implements Runnable {
    public final ModuleMonitor owner;

    public InitializeRunnable(ModuleMonitor moduleMonitor) {
        this.owner = moduleMonitor;
    }

    @Override
    public final void run() {
        boolean z;
        if (this.owner.initialized == null) {
            synchronized (ModuleMonitor.lock()) {
                // The value is checked again under the lock, so concurrent runs compute it only
                // once.
                if (this.owner.initialized == null) {
                    try {
                        z = ConfigFlags.sharedKey.get().booleanValue();
                    } catch (IllegalStateException e) {
                        // A flag that cannot be read counts as disabled.
                        z = false;
                    }
                    if (z) {
                        try {
                            ModuleMonitor.handle = new ContextResource(ModuleMonitor.getContextHolder(this.owner).context, NPStringFog.decode(""), null);
                        } catch (Throwable th) {
                            // A failed resource creation records false, and later runs skip the
                            // work because initialized is no longer null.
                            z = false;
                        }
                    }
                    this.owner.initialized = z;
                    // open is called only after initialized is set.
                    ModuleMonitor.lock().open();
                }
            }
        }
    }
}
