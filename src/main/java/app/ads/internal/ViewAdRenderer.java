/*
 * Loads and renders a view ad through a mediation adapter in two calls made in order. requestAd
 * picks an ad size and starts the adapter load. renderAd then takes the adapter's view and builds
 * the ad component around it. Both branch on the same condition, the view-renderer flag together
 * with adSettings.preload, which selects the preload load and the display-listener view; otherwise
 * the plain load and getView are used.
 */
package app.ads.internal;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import app.api.AdSizeUtils;
import ads.webview.helper.JsonUtil;
import app.wrapper.ObjectWrapper;
import obfuse.NPStringFog;

@SuppressWarnings("all")
/**
 * Renderer that turns a mediation adapter's view into the final ad view.
 *
 * When the adapter reports an overlay, its view is wrapped into {@link AdOverlayLayout} before the ad component is
 * built around it.
 */
public final class ViewAdRenderer implements Renderer {
    public final Context context;
    /**
     * Component factory; renderAd calls create on it once for each rendered ad.
     */
    public final ViewAdComponentFactory tracker;
    /**
     * Executor on which the adapter event listener registered in renderAd runs.
     */
    public final Executor executor;

    public ViewAdRenderer(Context context, ViewAdComponentFactory tracker, Executor executor) {
        this.context = context;
        this.tracker = tracker;
        this.executor = executor;
    }

    @Override
    public final Object renderAd(AdRequestEnvelope adRequestEnvelope, AdSettings adSettings, AdapterHolder holder) throws AdapterException {
        View bannerView;
        // This condition matches the one in requestAd, so an adapter loaded through loadPreloadAd
        // is read through its display listener.
        if (Config.instance().getValue(ConfigFlags.viewRendererFlag).booleanValue() && adSettings.preload) {
            AdDisplayListener mediatedAppOpenAdAdapter = ((AdapterResponse) holder.adapter).getDisplayListener();
            // A missing display listener is logged and turned into an AdapterException, which
            // fails rendering.
            if (mediatedAppOpenAdAdapter == null) {
                String message = NPStringFog.decode("");
                LogUtil.error(message);
                throw new AdapterException(new Exception(message));
            }
            try {
                // getView returns a wrapped object, which is unwrapped and cast. A null view is
                // rejected before the overlay is handled.
                bannerView = (View) ObjectWrapper.unwrap(mediatedAppOpenAdAdapter.getView());
                boolean hasOverlay = mediatedAppOpenAdAdapter.hasOverlay();
                if (bannerView == null) {
                    throw new AdapterException(new Exception(NPStringFog.decode("")));
                }
                if (hasOverlay) {
                    Context ctx = this.context;
                    View innerView = bannerView;
                    // With an overlay, the view is rebuilt by a task chained on an already
                    // completed future and run on the background executor. This thread blocks on
                    // get until the task ends, and an interrupt or a task failure becomes an
                    // AdapterException.
                    Future createTask = ResponseFactory.chain(ResponseFactory.completed(null), ignored -> {
                                return ResponseFactory.completed(d.i.b.e.k.a.t40.a(ctx, innerView, adSettings));
                            },
                            ExecutorHolder.backgroundExecutor);
                    try {
                        bannerView = (View) createTask.get();
                    } catch (InterruptedException | ExecutionException e) {
                        throw new AdapterException(e);
                    }
                }
            } catch (RemoteException e) {
                // RemoteException from the display listener calls is wrapped the same way.
                throw new AdapterException(e);
            }
        } else {
            bannerView = ((AdapterResponse) holder.adapter).getView();
        }
        AdRequestWrapper source = new AdRequestWrapper(adRequestEnvelope, adSettings, holder.params);
        // Only the first bid creative is used, so an empty bidCreatives list makes get(0) throw.
        ViewAdComponent tracker = this.tracker.create(source, new ViewAdConfig(bannerView,
                null,
                AdapterInfo.from((AdapterResponse) holder.adapter),
                adSettings.bidCreatives.get(0)));
        // The view is set on the component's holder, and adapter events are forwarded on this
        // renderer's executor. The holder's listener is then given the component's adapter
        // listener.
        tracker.viewHolder().setView(bannerView);
        tracker.eventListeners().register(new AdapterListener((AdapterResponse) holder.adapter), executor);
        ((ViewAdListener) holder.listener).setAdapterListener(tracker.adapterListener());
        return tracker.getAd();
    }

    @Override
    public final void requestAd(AdRequestEnvelope adRequestEnvelope, AdSettings adSettings, AdapterHolder holder) throws AdapterException {
        AdSizeParcel adSize = adRequestEnvelope.requestInfo.config.adSize;
        // Size is chosen in priority order. A fluid size becomes a flexible size from its width
        // and height. Otherwise, under the preload condition, a preload size is built from the
        // same dimensions. Otherwise AdSizeSelector picks from the bid creatives. For example,
        // fluid true wins even when the flag and preload are both set.
        AdSizeParcel selectedSize = adSize.fluid ? new AdSizeParcel(this.context,
                AdSizeUtils.flexibleSize(adSize.width, adSize.height)) : ((Boolean) Config.instance().getValue(ConfigFlags.viewRendererFlag)).booleanValue() && adSettings.preload ? new AdSizeParcel(this.context, AdSizeUtils.preloadSize(adSize.width, adSize.height)) : AdSizeSelector.select(this.context, adSettings.bidCreatives);
        // Both load calls pass the request parcel, the extras as a string, the view extras as
        // JSON, and the holder's listener cast to BannerLoadListener.
        if (Config.instance().getValue(ConfigFlags.viewRendererFlag).booleanValue() && adSettings.preload) {
            ((AdapterResponse) holder.adapter).loadPreloadAd(this.context, selectedSize, adRequestEnvelope.requestInfo.target.adRequestParcel, adSettings.extras.toString(), JsonUtil.toJsonString(adSettings.viewExtras), (BannerLoadListener) holder.listener);
        } else {
            ((AdapterResponse) holder.adapter).loadAd(this.context, selectedSize, adRequestEnvelope.requestInfo.target.adRequestParcel, adSettings.extras.toString(), JsonUtil.toJsonString(adSettings.viewExtras), (BannerLoadListener) holder.listener);
        }
    }
}
