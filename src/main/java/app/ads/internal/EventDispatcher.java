package app.ads.internal;

import java.util.concurrent.Executor;

/** Sends the ad SDK's session events one by one, off the main thread. */
public final class EventDispatcher {
    final EventSender sender;
    final Executor executor;

    public EventDispatcher(EventSender sender, TaskExecutor2 executor) {
        this.sender = sender;
        this.executor = executor;
    }
}
