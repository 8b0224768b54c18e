/*
 * Reports readiness by asking the remote binder whether it is enabled; if the binder call throws
 * RemoteException, the error is logged and the check answers not ready.
 */
package app.ads.internal;

import android.os.RemoteException;

import app.ads.AdRequestBuilder;
import app.ads.api.ReadyCheck;
import obfuse.NPStringFog;

public final class RemoteFlagChecker implements ReadyCheck {

    public final RemoteAction binder;
    public final AdRequestBuilder helper = new AdRequestBuilder();

    public RemoteFlagChecker(RemoteAction binder) {
        this.binder = binder;
    }

    @Override
    public final boolean isReady() {
        try {
            return this.binder.isEnabled();
        } catch (RemoteException ex) {
            LogUtil.logErrorWithThrowable(NPStringFog.decode(""), ex);
            return false;
        }
    }
}
