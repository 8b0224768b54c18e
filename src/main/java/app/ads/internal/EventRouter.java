/*
 * Connects two callbacks to an event bus and to an AdView, and holds the delegate listener and
 * executor. attach adds both callbacks to the bus and sets the delegate; detach removes them from
 * the bus. registerTo and unregisterFrom do the same for an AdView's handlers. Both callbacks are
 * constructed with the router itself, and the static accessors expose its executor, delegate and
 * channel check.
 */
package app.ads.internal;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.Executor;

import obfuse.NPStringFog;

public final class EventRouter {
    /**
     * Set only by attach; detach leaves it in place.
     */
    public AdListener2 delegate;
    public final Executor executor;
    /**
     * Created once and final, so the remove calls pass the same instances that the add calls
     * passed.
     */
    public final Callback<Object> firstCallback = new FirstRouterCallback(this);
    public final Callback<Object> secondCallback = new SecondRouterCallback(this);
    public final RequestChain eventBus;
    public final String channelName;

    public EventRouter(String channelName, RequestChain eventBus, Executor executor) {
        this.channelName = channelName;
        this.eventBus = eventBus;
        this.executor = executor;
    }

    /**
     * Tells whether the event map is addressed to the router's channel.
     */
    public static boolean matchesChannel(EventRouter router, Map map) {
        if (map != null) {
            String channel = (String) map.get(NPStringFog.decode(""));
            if (!TextUtils.isEmpty(channel) && channel.equals(router.channelName)) {
                return true;
            }
        }
        return false;
    }

    public static Executor getExecutor(EventRouter router) {
        return router.executor;
    }

    public static AdListener2 getDelegate(EventRouter router) {
        return router.delegate;
    }

    /**
     * Pairs with detach, which removes these two callbacks from the same bus.
     */
    public final void attach(AdListener2 delegate) {
        RequestChain requestChain = this.eventBus;
        Callback<Object> callback = this.firstCallback;
        requestChain.appendTask(NPStringFog.decode(""), callback);
        RequestChain requestChain2 = this.eventBus;
        Callback<Object> callback2 = this.secondCallback;
        requestChain2.appendTask(NPStringFog.decode(""), callback2);
        this.delegate = delegate;
    }

    public final void registerTo(AdView adview) {
        adview.addHandler(NPStringFog.decode(""), this.firstCallback);
        adview.addHandler(NPStringFog.decode(""), this.secondCallback);
    }

    /**
     * Must be given the view passed to registerTo; it removes both callbacks that registerTo
     * added.
     */
    public final void unregisterFrom(AdView adview) {
        adview.removeHandler(NPStringFog.decode(""), this.firstCallback);
        adview.removeHandler(NPStringFog.decode(""), this.secondCallback);
    }

    /**
     * Only the bus registrations are undone; the delegate stays set until the next attach.
     */
    public final void detach() {
        RequestChain requestChain = this.eventBus;
        Callback<Object> callback = this.firstCallback;
        requestChain.removeTask(NPStringFog.decode(""), callback);
        RequestChain requestChain2 = this.eventBus;
        Callback<Object> callback2 = this.secondCallback;
        requestChain2.removeTask(NPStringFog.decode(""), callback2);
    }
}
