package app.availability.tracking;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/** Binds and unbinds services for the libraries and remembers which connections are bound, so that unbinding twice is harmless. */
public final class BindingTracker {
    static final BindingTracker INSTANCE = new BindingTracker();
    final Set<ServiceConnection> bound = Collections.newSetFromMap(new IdentityHashMap<>());

    public static BindingTracker getInstance() {
        return INSTANCE;
    }

    public final boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
        boolean ok = context.bindService(intent, connection, flags);
        if (ok) {
            synchronized (this.bound) {
                this.bound.add(connection);
            }
        }
        return ok;
    }

    public final void unbindService(Context context, ServiceConnection connection) {
        synchronized (this.bound) {
            if (!this.bound.remove(connection)) {
                return;
            }
        }
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException | IllegalStateException e) {
            // The service was already unbound.
        }
    }

    public final void unbind(Context context, ServiceConnection connection) {
        unbindService(context, connection);
    }
}
