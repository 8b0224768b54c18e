/*
 * Forwards an ad failure to a local dispatcher first and then to an optional remote listener. The
 * remote side is told twice: once with the error object and once with its code.
 */
package app.ads.internal;

import android.os.RemoteException;

import obfuse.NPStringFog;

public final class RemoteEventForwarder implements AdFailureListener {
    public final AdFailureDispatcher listener;
    public final RemoteAdListener remoteListener;

    public RemoteEventForwarder(AdFailureDispatcher listener, RemoteAdListener remoteListener) {
        this.listener = listener;
        this.remoteListener = remoteListener;
    }

    @Override
    public final void onAdFailed(AdError error) {
        AdFailureDispatcher dispatcher = this.listener;
        RemoteAdListener remote =
                this.remoteListener;
        // The local dispatcher runs before the remote calls and has no catch, so an exception from
        // it stops the remote forwarding.
        dispatcher.dispatchFailure(error);
        String str = NPStringFog.decode("");
        // Each remote call has its own try, so a RemoteException from the first is logged and the
        // second still runs; a null remote skips both calls.
        if (remote != null) {
            try {
                remote.onAdFailedWithError(error);
            } catch (RemoteException e) {
                LogUtil.logWarnAtCaller(str,
                        e);
            }
        }
        if (remote != null) {
            try {
                remote.onAdFailedWithCode(error.code);
            } catch (RemoteException e2) {
                LogUtil.logWarnAtCaller(str,
                        e2);
            }
        }
    }
}
