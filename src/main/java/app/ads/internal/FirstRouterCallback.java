package app.ads.internal;

import java.util.Map;

/** Hands the first of an {@link EventRouter}'s events, when addressed to its channel, to its listener. */
public final class FirstRouterCallback implements Callback<Object> {
    private final EventRouter router;

    public FirstRouterCallback(EventRouter router) {
        this.router = router;
    }

    @Override
    public void handle(Object target, Map<String, String> params) {
        if (EventRouter.matchesChannel(router, params)) {
            EventRouter.getExecutor(router).execute(() -> EventRouter.getDelegate(router).onFirstEvent(params));
        }
    }
}
