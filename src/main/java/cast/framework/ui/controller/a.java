package cast.framework.ui.controller;

import android.os.Handler;
import android.os.Looper;

import d.i.b.e.e.u.d_2;
import d.i.b.e.e.u.u.i_2;

/**
 * A UI binding of the cast media controller: it learns the session when it connects (e) and ends (f), and updates
 * its view when the media status changes (c) or a request is sent (d). A binding made with an interval also updates
 * every interval while it has a session.
 */
public abstract class a {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long intervalMs;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            c();
            handler.postDelayed(this, intervalMs);
        }
    };
    protected d_2 session;
    protected i_2 client;

    protected a() {
        this(0);
    }

    protected a(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    /** The media status changed. */
    public void c() {
    }

    /** A request is being sent. */
    public void d() {
    }

    public void e(d_2 session) {
        this.session = session;
        client = session == null ? null : session.p();
        if (intervalMs > 0) {
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, intervalMs);
        }
    }

    public void f() {
        handler.removeCallbacks(tick);
        session = null;
        client = null;
        c();
    }

    /** Whether the receiver has a media session. */
    protected final boolean hasMedia() {
        return client != null && client.p();
    }
}
