package app.ads.internal;

import obfuse.NPStringFog;

import app.ads.internal.LogUtil;
import ads.webview.helper.ValueProvider;
import app.availability.common.Preconditions;

public final class ReferenceCountedCloser extends CallbackBase<CacheCallback> {

  public final Object lock = new Object();
  public final ValueProvider<CacheCallback> listener;
  public boolean closed;
  public int referenceCount;

  /**
   * ReferenceCountedCloser constructor.
   * 
   * @param listener provider kept by this closer.
   */
  public ReferenceCountedCloser(ValueProvider<CacheCallback> listener) {
    this.listener = listener;
    closed = false;
    referenceCount = 0;
  }

  /**
   * Creates a new {@link Permit} and increments the reference count.
   * 
   * @return the new permit.
   */
  public final Permit acquire() {
    Permit launcherAppCloseable = new Permit(this);
    synchronized (lock) {
      addCallbacks(new PermitCallback(this, launcherAppCloseable), new CloseListener(this, launcherAppCloseable));
      Preconditions.checkState(referenceCount >= 0);
      ++referenceCount;
      return launcherAppCloseable;
    }
  }

  /**
   * Decrements the reference count and finishes if the closer is closed
   * and no permits remain.
   */
  public final void release() {
    synchronized (lock) {
      Preconditions.checkState(referenceCount > 0);
      LogUtil.logDebug(NPStringFog.decode(""));
      --referenceCount;
      tryFinish();
    }
  }

  /**
   * Marks this {@link ReferenceCountedCloser} as closed and finishes if
   * no permits remain.
   */
  public final void close() {
    synchronized (lock) {
      Preconditions.checkState(referenceCount >= 0);
      LogUtil.logDebug(NPStringFog.decode(""));
      closed = true;
      tryFinish();
    }
  }

  /**
   * Finishes this object if {@link #closed} is true and all permits have
   * been released.
   */
  public final void tryFinish() {
    synchronized (lock) {
      Preconditions.checkState(referenceCount >= 0);
      if (closed && referenceCount == 0) {
        LogUtil.logDebug(NPStringFog.decode(""));
        addCallbacks(
            new FinishCallback(this),
            new EmptyCallback());
      } else {
        LogUtil.logDebug(NPStringFog.decode(""));
      }
    }
  }
}
