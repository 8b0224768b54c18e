// Stand-in for the ad SDK's script engine pool (a JS engine in a web view, not to be had).
package app.ads.internal;

/**
 * A plain stand-in for the SDK's script engine pool. The engine is a JS engine run in a web view, whose functions'
 * names are hidden, so it cannot be had: no engine is ever made, and each load hands out a hold that has already
 * failed, so that its callers take their error paths.
 */
public final class AdClient {
    private final Object lock = new Object();
    private int status;
    private ReferenceCountedCloser closer;

    /** A hold of the pool's engine: none can be made, so the hold has failed. */
    public final Permit load(Object unused) {
        ReferenceCountedCloser none = new ReferenceCountedCloser(null);
        Permit permit = none.acquire();
        none.reset();
        return permit;
    }

    /** Lets the current engine go: it is destroyed once its last hold is released. */
    public final void release(Object unused) {
        synchronized (lock) {
            if (closer != null) {
                closer.close();
                closer = null;
            }
        }
    }

    public static Object getLock(AdClient client) {
        return client.lock;
    }

    public static int getStatus(AdClient client) {
        return client.status;
    }

    public static void setStatus(AdClient client, int status) {
        client.status = status;
    }

    public static ReferenceCountedCloser getCloser(AdClient client) {
        return client.closer;
    }

    public static void setCloser(AdClient client, ReferenceCountedCloser closer) {
        client.closer = closer;
    }

    public static void setActiveDecider(AdClient client, ReferenceCountedCloser decider) {
        setCloser(client, decider);
    }
}
