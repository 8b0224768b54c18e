/*
 * Runnable that sends status 1 to the listener held by a ServiceOwner, if there is one, and logs
 * any RemoteException from that call instead of rethrowing it.
 */
package app.ads.internal;

import android.os.RemoteException;

import obfuse.NPStringFog;

public final class RemoteCallRunnable implements Runnable {
    public final ServiceOwner owner;

    public RemoteCallRunnable(ServiceOwner serviceOwner) {
        this.owner = serviceOwner;
    }

    @Override
    public final void run() {
        if (ServiceOwner.getListener(owner) != null) {
            try {
                ServiceOwner.getListener(owner).notifyStatus(1);
            } catch (RemoteException remoteException) {
                LogUtil.logWarnWithThrowable(NPStringFog.decode(""), remoteException);
            }
        }
    }
}
