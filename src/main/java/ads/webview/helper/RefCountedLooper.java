package ads.webview.helper;

import app.ads.internal.LogUtil;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.ads.internal.LooperHandler;
import app.availability.common.Preconditions;

import obfuse.NPStringFog;

/**
 * A reference-counted holder of a shared {@link HandlerThread}.
 *
 * <p>The thread is started by the first call to {@link #acquireLooper()}; every call increments
 * {@link #mReferenceCount}.
 */
public final class RefCountedLooper {

  /** The shared handler thread. */
  public HandlerThread mHandlerThread = null;

  /** The handler bound to the looper of {@link #mHandlerThread}. */
  public Handler mHandler = null;

  /** The counter for the calls of {@link #acquireLooper()}. */
  public int mReferenceCount = 0;

  /** The lock object for {@link #acquireLooper()} access. */
  public final Object mLock = new Object();

  /** Get the {@link HandlerThread#getLooper()}. The method will wait for the available looper. */
  public final Looper acquireLooper() {
    synchronized (mLock) {
      if (mReferenceCount == 0) {
        if (mHandlerThread == null) {
          // Start the new looper.
          LogUtil.log(NPStringFog.decode(""));
          mHandlerThread = new HandlerThread(NPStringFog.decode(""));
          mHandlerThread.start();
          mHandler = new LooperHandler(mHandlerThread.getLooper());
          LogUtil.log(NPStringFog.decode(""));
        } else {
          // The thread already exists; wake any threads waiting on the lock.
          LogUtil.log(NPStringFog.decode(""));
          mLock.notifyAll();
        }
      } else {
        // The used & locked mHandlerThread should NOT be null.
        Preconditions.checkNotNull(mHandlerThread, NPStringFog.decode(""));
      }

      mReferenceCount++;
      return mHandlerThread.getLooper();
    }
  }

  /** The name that the SDK's service clients call {@link #acquireLooper()} by. */
  public final Looper getLooper() {
    return acquireLooper();
  }

  /**
   * @return The handler bound to the looper of {@link #mHandlerThread}, or null before the first
   *     call of {@link #acquireLooper()}.
   */
  public final Handler getHandler() {
    return mHandler;
  }
}
