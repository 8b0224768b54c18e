/*
 * Completion callback that logs a message and then releases the Permit given at construction, once
 * for each onComplete call.
 */
package app.ads.internal;

import app.ads.internal.LogUtil;

import obfuse.NPStringFog;

/**
 * Close listener.
 */
public final class CloseListener implements Completable {
    public final Permit closeTarget;

    public CloseListener(PermitHolder permitHolder, Permit permit) {
        this.closeTarget = permit;
    }

    @Override
    public final void onComplete() {
        LogUtil.log(NPStringFog.decode(""));
        this.closeTarget.release();
    }
}
