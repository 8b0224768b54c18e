/*
 * Supplies threads for an executor; each thread is unstarted and carries the same fixed name.
 */
package app.ads.internal;

import java.util.concurrent.ThreadFactory;

import obfuse.NPStringFog;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName = NPStringFog.decode("");

    // the name argument is not used
    public NamedThreadFactory(String name) {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Daemon status and priority are inherited from the thread that calls newThread.
        return new Thread(runnable, threadName);
    }
}
