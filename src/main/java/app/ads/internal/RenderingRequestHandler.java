/*
 * Connects an adapter slot to the ad pipeline in two calls. createAd builds a rendered component
 * from the request, settings and slot params, wires its events and delegate back to the slot, and
 * returns the ad. startLoad asks the slot's adapter to load an ad. Listeners on the component's
 * events run on the given executor.
 */
package app.ads.internal;

import android.content.Context;

import java.util.concurrent.Executor;

import obfuse.NPStringFog;

public final class RenderingRequestHandler implements AdapterHandler {
    public final Context context;
    public final AdComponentFactory factory;
    public final Executor executor;

    public RenderingRequestHandler(Context context, Executor executor, AdComponentFactory factory) {
        this.context = context;
        this.executor = executor;
        this.factory = factory;
    }

    @Override
    public final Object createAd(AdRequestEnvelope request,
            AdSettings adSettings,
            AdapterHolder slot) {
        RenderedAdComponent component =
                this.factory.create(
                        new AdRequestWrapper(request, adSettings, slot.params),
                        new AdComponentModule(new AdapterCallbackBridge(slot)));
        // The slot's adapter must be an AdapterResponse and its listener a DelegateHolder; any
        // other type throws ClassCastException here, before the ad is returned.
        component.getEventSource().addListener(new AdapterListener((AdapterResponse) slot.adapter), this.executor);
        ((DelegateHolder) slot.listener).setDelegate(component.getDelegate());
        return component.getAd();
    }

    @Override
    public final void startLoad(AdRequestEnvelope request,
            AdSettings adSettings,
            AdapterHolder slot) {
        try {
            AdRequestConfig params =
                    request.requestInfo.config;
            // Ad type 3 uses the rewarded load call and every other type uses the standard one;
            // both receive the extras as a string.
            if (params.adType == 3) {
                ((AdapterResponse) slot.adapter).loadRewardedAd(this.context, params.adUnitId,
                        adSettings.extras.toString(), (AdCallback) slot.listener);
            } else {
                ((AdapterResponse) slot.adapter).loadAd(this.context, params.adUnitId,
                        adSettings.extras.toString(), (AdCallback) slot.listener);
            }
        } catch (Exception e) {
            // Any exception, including a failed cast, is logged with the slot params and not
            // rethrown, so the caller gets no signal that the load never started.
            String valueOf = String.valueOf(slot.params);
            LogUtil.logWarnWithThrowable(NPStringFog.decode("").concat(valueOf),
                    e);
        }
    }
}
