package app.ads.internal;

import android.os.RemoteException;

import obfuse.NPStringFog;

public final class CallbackTask extends ExecutableTask {

    public final CallbackHost parent;
    public final RemoteCallback task;

    public CallbackTask(CallbackHost parent, RemoteCallback task) {
        this.parent = parent;
        this.task = task;
    }

    @Override
    public final void runTask() {
        if (CallbackHost.getListener(this.parent) != null) {
            try {
                this.task.invoke();
            } catch (RemoteException e2) {
                LogUtil.logWarnAtCaller(NPStringFog.decode(""), e2);
            }
        }
    }
}
