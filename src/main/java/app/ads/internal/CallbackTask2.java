/*
 * Runs an ad callback as a task, but only while the owning router still returns a delegate;
 * otherwise the callback is dropped without notice. A RemoteException from the callback is logged
 * and swallowed.
 */
package app.ads.internal;

import android.os.RemoteException;

import obfuse.NPStringFog;

public final class CallbackTask2 extends ExecutableTask {
  public final EventRouter owner;
  public final AdCallback2 callback;

  public CallbackTask2(EventRouter owner, AdCallback2 callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public final void execute() {
    if (EventRouter.getDelegate(this.owner) != null) {
      try {
        this.callback.onCallback();
      } catch (RemoteException remoteException) {
        LogUtil.logWarnAtCaller(NPStringFog.decode(""), remoteException);
      }
    }
  }
}
