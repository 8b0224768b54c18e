/*
 * Runs the wrapped callback only while the parent ServiceOwner still has a listener. A
 * RemoteException from the callback is logged as a warning at the caller and not rethrown.
 */
package app.ads.internal;

import android.os.RemoteException;

import obfuse.NPStringFog;

public final class CallbackTask extends ExecutableTask {

    public final ServiceOwner parent;
    public final AdCallback2 task;

    public CallbackTask(ServiceOwner parent, AdCallback2 task) {
        this.parent = parent;
        this.task = task;
    }

    @Override
    public final void runTask() {
        if (ServiceOwner.getListener(this.parent) != null) {
            try {
                this.task.invoke();
            } catch (RemoteException e2) {
                LogUtil.logWarnAtCaller(NPStringFog.decode(""), e2);
            }
        }
    }
}
