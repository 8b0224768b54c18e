package d.i.b.e.e.u;

import android.content.Context;

import app.cast.media.CastDevice;
import app.cast.media.CastOptions;

import java.util.ArrayList;
import java.util.List;

/** The session manager: starts a cast session for a selected device, ends it, and tells its listeners. */
public class r {
    private final Context context;
    private final CastOptions options;
    private final List<s<d_2>> listeners = new ArrayList<>();
    private d_2 current;

    public r(Context context, CastOptions options) {
        this.context = context;
        this.options = options;
    }

    /** Adds a listener of cast sessions. */
    @SuppressWarnings("unchecked")
    public void a(s<? extends q> listener, Class<? extends q> sessionClass) {
        listeners.add((s<d_2>) listener);
    }

    public void e(s<? extends q> listener, Class<? extends q> sessionClass) {
        listeners.remove(listener);
    }

    /** The current cast session, or null. */
    public d_2 c() {
        return current;
    }

    public void startSession(CastDevice device) {
        endCurrentSession(true);
        current = new d_2(context, options, device, this);
        for (s<d_2> listener : new ArrayList<>(listeners)) {
            listener.j(current);
        }
        current.start();
    }

    /** Ends the current session, stopping the receiver app when asked. */
    public void endCurrentSession(boolean stopCasting) {
        d_2 session = current;
        if (session == null) {
            return;
        }
        for (s<d_2> listener : new ArrayList<>(listeners)) {
            listener.o(session);
        }
        session.end(stopCasting);
        ended(session, 0);
    }

    void started(d_2 session, String sessionId) {
        for (s<d_2> listener : new ArrayList<>(listeners)) {
            listener.l(session, sessionId);
        }
    }

    void startFailed(d_2 session, int error) {
        forget(session);
        for (s<d_2> listener : new ArrayList<>(listeners)) {
            listener.f(session, error);
        }
    }

    void suspended(d_2 session, int reason) {
        for (s<d_2> listener : new ArrayList<>(listeners)) {
            listener.n(session, reason);
        }
    }

    void ended(d_2 session, int error) {
        if (forget(session)) {
            for (s<d_2> listener : new ArrayList<>(listeners)) {
                listener.h(session, error);
            }
        }
    }

    private boolean forget(d_2 session) {
        if (current != session) {
            return false;
        }
        current = null;
        return true;
    }
}
