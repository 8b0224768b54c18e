/*
 * Tracks the latest display frame time on a dedicated handler thread, sampling only while at least
 * one subscriber is registered. All state changes arrive as messages to that thread. The handler
 * processes messages in order, so message 0 from the constructor obtains the thread's
 * Choreographer before any subscribe is handled. While subscribed, doFrame records the frame time
 * and re-arms itself 500 ms later, so the value refreshes about twice a second rather than every
 * frame.
 */
package app.ads.internal;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Choreographer;

public final class VsyncTicker implements Choreographer.FrameCallback, Handler.Callback {
    public final HandlerThread handlerThread = new HandlerThread(obfuse.NPStringFog.decode(""));
    public final Handler handler;
    public Choreographer choreographer;
    public int subscriberCount;
    /**
     * Volatile because it is written on the handler thread and read from any thread. It is 0
     * before the first frame and after the last unsubscribe.
     */
    public volatile long lastFrameTimeNanos;

    public static final app.ads.internal.VsyncTicker INSTANCE = new app.ads.internal.VsyncTicker();

    public VsyncTicker() {
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), this);
        handler.sendEmptyMessage(0);
    }

    public static app.ads.internal.VsyncTicker getInstance() {
        return INSTANCE;
    }

    public final void subscribe() {
        handler.sendEmptyMessage(1);
    }

    public final void unsubscribe() {
        handler.sendEmptyMessage(2);
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // Runs on the handler thread, because the Choreographer was obtained from that thread's
        // looper.
        lastFrameTimeNanos = frameTimeNanos;
        choreographer.postFrameCallbackDelayed(this, 500);
    }

    // Message 0 sets up the choreographer on the handler thread, 1 subscribes, 2 unsubscribes.
    @Override
    public final boolean handleMessage(Message message) {
        int what = message.what;
        if (what != 0) {
            if (what != 1) {
                if (what != 2) {
                    return false;
                }
                // For example, two subscribes and one unsubscribe leave a count of 1, and frames
                // keep arriving. The second unsubscribe reaches 0, removes the callback and resets
                // the time.
                --this.subscriberCount;
                if (this.subscriberCount == 0) {
                    this.choreographer.removeFrameCallback(this);
                    this.lastFrameTimeNanos = 0L;
                }
                return true;
            }
            // Only the change from 0 to 1 posts a callback, so all subscribers share a single
            // frame loop.
            int count = ++this.subscriberCount;
            if (count == 1) {
                this.choreographer.postFrameCallback(this);
            }
            return true;
        } else {
            this.choreographer = Choreographer.getInstance();
            return true;
        }
    }
}
