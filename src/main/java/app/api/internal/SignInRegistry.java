package app.api.internal;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** The listeners registered through the client; dropped when it disconnects. */
public final class SignInRegistry {
    public final Set<Object> listeners = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public void clear() {
        listeners.clear();
    }
}
