/*
 * Under the client's lock, makes the given decider the client's active one when its status is
 * neither -1 nor 1. It resets the client status to 0, unregisters two error-code handlers from the
 * reporter, attaches the reporter to the decider and records the decider on the client.
 */
package app.ads.internal;

import java.util.Map;

import app.ads.internal.LogUtil;
import obfuse.NPStringFog;

public final class GuardedActionHandler implements Callback {
    public final AdClient guard;
    public final ReferenceCountedCloser decider;
    public final CacheCallback reporter;

    public GuardedActionHandler(AdClient adClient, ReferenceCountedCloser referenceCountedCloser, CacheCallback cacheCallback) {
        this.guard = adClient;
        this.decider = referenceCountedCloser;
        this.reporter = cacheCallback;
    }

    @Override
    public final void handle(Object obj, Map map) {
        Result result = (Result) obj;
        // Holding the client's lock keeps the status check and the switch of active decider
        // together as one step for every caller using that lock.
        synchronized (AdClient.getLock(guard)) {
            if (decider.getStatus() != -1 && decider.getStatus() != 1) {
                AdClient.setStatus(guard, 0);
                Result result2 = reporter;
                result2.unregister(NPStringFog.decode(""), ErrorCodes.primary);
                result2.unregister(NPStringFog.decode(""), ErrorCodes.secondary);
                decider.attach(reporter);
                AdClient.setActiveDecider(guard, decider);
                LogUtil.log(NPStringFog.decode(""));
            }
        }
    }
}
