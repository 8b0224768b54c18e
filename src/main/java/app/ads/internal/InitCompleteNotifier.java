package app.ads.internal;

import java.util.ArrayList;

/** Tells a listener the adapters' statuses once the initialization is complete. */
public final class InitCompleteNotifier implements Runnable {
    private final AdInitializer initializer;
    private final InitializationListener listener;

    public InitCompleteNotifier(AdInitializer initializer, InitializationListener listener) {
        this.initializer = initializer;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(new ArrayList<>(initializer.getStatusList()));
    }
}
