package app.ads.internal;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/** Makes a request's stage tracker, whose stages its listeners hear. */
public final class StateProvider implements Provider<SignalState> {
    private final DefaultValueInterface<Set<ListenerRegistration<AdEventListener>>> listeners;

    public StateProvider(DefaultProvider executor, DefaultValueInterface<ScheduledExecutorService> scheduler,
                         DefaultValueInterface<Set<ListenerRegistration<AdEventListener>>> listeners) {
        this.listeners = listeners;
    }

    @Override
    public SignalState get() {
        return new SignalState(listeners.get());
    }
}
