/*
 * Runnable that, under the owner's lock, does nothing when the request state is -1 or 1; otherwise
 * it resets the request, queues the callback's task on the shared executor and logs.
 */
package app.ads.internal;

import obfuse.NPStringFog;

import app.ads.internal.LogUtil;

public final class CacheRefreshTask implements Runnable {
    public final AdClient owner;
    public final ReferenceCountedCloser request;
    public final CacheCallback callback;

    public CacheRefreshTask(AdClient adClient, ReferenceCountedCloser adSettingsParcel, CacheCallback contentController) {
        this.owner = adClient;
        this.request = adSettingsParcel;
        this.callback = contentController;
    }

    @Override
    public final void run() {
        synchronized (AdClient.getLock(this.owner)) {
            if (this.request.getState() == -1 || this.request.getState() == 1) {
                return;
            }
            // The reset happens while the lock is still held, so the check and reset cannot
            // interleave with other holders.
            this.request.reset();

            ExecutorHolder.EXECUTOR.execute(TaskFactory.create(this.callback));
            LogUtil.log(NPStringFog.decode(""));
        }
    }
}
