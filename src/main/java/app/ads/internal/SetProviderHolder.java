package app.ads.internal;

import java.util.Set;

/** The stage listeners of a request, as the stage tracker's provider takes them. */
public final class SetProviderHolder implements Provider<Set<ListenerRegistration<AdEventListener>>> {
    private final DefaultValueInterface<Set<ListenerRegistration<AdEventListener>>> listeners;

    public SetProviderHolder(DefaultValueInterface<Set<ListenerRegistration<AdEventListener>>> listeners) {
        this.listeners = listeners;
    }

    @Override
    public Set<ListenerRegistration<AdEventListener>> get() {
        return listeners.get();
    }
}
