package app.ads.internal;

import android.graphics.SurfaceTexture;

/** Tells a video's listener of the first frame that is drawn after each play. */
public final class FrameTracker {
    private boolean waiting;

    public synchronized void start() {
        waiting = true;
    }

    public void onFrame(SurfaceTexture texture, VideoListener listener) {
        synchronized (this) {
            if (!waiting) {
                return;
            }
            waiting = false;
        }
        if (listener != null) {
            listener.onVideoEvent();
        }
    }
}
