/*
 * Renders banner ads through an adapter. loadAd asks the banner pool for a requester whose render
 * callback sets up the adapter and shows it, connects the adapter listener and the callback proxy
 * to the requester's futures, and returns the requester's result; present asks the adapter to load
 * the ad for the request's unit id with the unit config and the extras as JSON. The executor given
 * to the constructor only runs the ad-future listener, while the AdapterHolder parameter that is
 * also named executor carries the adapter, callback and params.
 */
package app.ads.internal;

import android.content.Context;

import java.util.concurrent.Executor;

import ads.webview.helper.JsonUtil;
import obfuse.NPStringFog;

public final class AdRenderer<AdT, AdapterT, ListenerT> implements Renderer {
    public final Context context;
    public final Executor executor;
    public final AdConfig5 requestFactory;
    public final BannerPool bannerPool;

    public AdRenderer(
            final Context context,
            final AdConfig5 requestFactory,
            final BannerPool bannerPool,
            final Executor executor) {
        this.context = context;
        this.requestFactory = requestFactory;
        this.bannerPool = bannerPool;
        this.executor = executor;
    }

    @Override
    public final Object loadAd(final AdRequestEnvelope param,
            final AdSettings auxiliaryParams,
            final AdapterHolder executor) {

        final BannerRequester bannerRequester =
                bannerPool.create(
                        new AdRequestWrapper(param, auxiliaryParams, executor.params),
                        new BannerRenderCallback((ad, viewContext) -> {
                            try {
                                ((AdapterResponse) executor.adapter).setup(ad);
                                // If the factory's version code is below the configured minimum,
                                // the adapter shows its default view and viewContext is not used.
                                if (requestFactory.versionCode
                                        < Config.getInstance().get(ConfigFlags.MIN_VERSION)) {
                                    ((AdapterResponse) executor.adapter).showDefault();
                                    return;
                                }
                                ((AdapterResponse) executor.adapter).show(viewContext);
                            } catch (final AdapterException e) {
                                // Adapter failures during rendering are logged and rethrown as
                                // ConsentException carrying the cause of the adapter exception.
                                LogUtil.logInfo(NPStringFog.decode(""));
                                throw new ConsentException(e.getCause());
                            }
                        }, null));

        // The adapter listener runs on the constructor's executor once the ad future completes;
        // the callback proxy is attached to the context future.
        bannerRequester.getAdFuture().addListener(
                new AdapterListener((AdapterResponse) executor.adapter), this.executor);
        ((AdCallbackProxy) executor.callback).attach(bannerRequester.getContextFuture());
        return bannerRequester.getResult();
    }

    @Override
    public final void present(final AdRequestEnvelope param,
            final AdSettings response,
            final AdapterHolder invalidResponseRunnerE) throws AdapterException {
        ((AdapterResponse) invalidResponseRunnerE.adapter).load(
                context,
                param.request.target.unitId,
                response.adUnitConfig.toString(),
                JsonUtil.toJsonString(response.extras),
                (AdCallback) invalidResponseRunnerE.callback);
    }
}
