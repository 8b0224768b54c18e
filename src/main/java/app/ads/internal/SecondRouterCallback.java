package app.ads.internal;

import java.util.Map;

/** Hands the second of an {@link EventRouter}'s events, when addressed to its channel, to its listener. */
public final class SecondRouterCallback implements Callback<Object> {
    private final EventRouter router;

    public SecondRouterCallback(EventRouter router) {
        this.router = router;
    }

    @Override
    public void handle(Object target, Map<String, String> params) {
        if (EventRouter.matchesChannel(router, params)) {
            EventRouter.getExecutor(router).execute(() -> EventRouter.getDelegate(router).onSecondEvent(params));
        }
    }
}
