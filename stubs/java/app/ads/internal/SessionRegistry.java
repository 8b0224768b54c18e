// Stand-in for the viewability library (it has no artifact): its registry of sessions.
package app.ads.internal;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The viewability sessions of the app, from their start until they end. */
public final class SessionRegistry {
    private static final SessionRegistry INSTANCE = new SessionRegistry();
    private final List<AdSession> sessions = new ArrayList<>();
    public Context context;

    public static SessionRegistry getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized void add(AdSession session) {
        sessions.add(session);
    }

    public synchronized void activate(AdSession session) {
        if (!sessions.contains(session)) {
            sessions.add(session);
        }
    }

    public synchronized void remove(AdSession session) {
        sessions.remove(session);
    }

    public synchronized Collection<AdSession> getSessions() {
        return new ArrayList<>(sessions);
    }
}
