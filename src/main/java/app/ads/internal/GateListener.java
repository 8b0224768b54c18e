/*
 * Callback that, under the client's lock, moves an AdClient from status 0 to status 2 and releases
 * it. It then registers a fresh callback from the supplier with the cache callback.
 */
package app.ads.internal;

import java.util.Map;

import ads.webview.helper.CallbackSupplier;

import obfuse.NPStringFog;

public final class GateListener implements Callback {
    public final AdClient client;
    public final CacheCallback cacheCallback;
    public final CallbackSupplier supplier;

    public GateListener(AdClient adClient, UriHandler uriHandler, CacheCallback cacheCallback, CallbackSupplier callbackSupplier) {
        this.client = adClient;
        this.cacheCallback = cacheCallback;
        this.supplier = callbackSupplier;
    }

    @Override // app.ads.internal.Callback
    public final void handle(Object obj, Map map) {
        Result result = (Result) obj;
        // Because the status check and change happen under one lock, two handlers sharing this
        // client cannot both see status 0, so release runs only once for that transition.
        synchronized (AdClient.getLock(this.client)) {
            LogUtil.logInfo(NPStringFog.decode(""));
            if (AdClient.getStatus(this.client) == 0) {
                LogUtil.logInfo(NPStringFog.decode(""));
                AdClient.setStatus(this.client, 2);
                this.client.release(null);
            }
            // A callback is registered on every call, whether or not the status changed.
            this.cacheCallback.addCallback(NPStringFog.decode(""), (Callback) this.supplier.get());
        }
    }
}
