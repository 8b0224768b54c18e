/*
 * Wraps an existing View as an ad view: it returns that view, resolves its size and orientation,
 * applies a caller-chosen size, forwards impressions to the tracker, and exposes the loader's
 * adapter as video controller. Size resolution prefers a size applied through setAdSize, then the
 * view's measured size when the response asks to match it, then a choice among the response's
 * sizes with the fallback. On destroy it schedules a notification to the click handler's listener
 * on the executor before the base teardown.
 */
package app.ads.internal;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.Executor;

import app.wrapper.ObjectWrapper;
import obfuse.NPStringFog;

public final class NativeAdView extends BaseAdView {

    public final ProviderHandle<AdEventData> executorSupplier;
    public final ImpressionTracker impressionTracker;

    public final AdView listener;

    public final Creative fallbackAdSize;

    public AdSizeParcel adSize;

    public final ClickHandler clickHandler;

    public final View adView;

    public final Context context;

    public final Executor executor;

    public final AdLoader adLoader;

    public NativeAdView(AdViewParams ad, Context context, Creative availableSize,
            View adView, AdView listener,
            AdLoader adLoader,
            ClickHandler clickHandler,
            ImpressionTracker impressionTracker,
            ProviderHandle<AdEventData> supplier,
            Executor executor) {
        super(ad);
        this.context = context;
        this.adView = adView;
        this.listener = listener;
        this.fallbackAdSize = availableSize;
        this.adLoader = adLoader;
        this.clickHandler = clickHandler;
        this.impressionTracker = impressionTracker;
        this.executorSupplier = supplier;
        this.executor = executor;
    }

    @Override
    public final void destroy() {
        // The notification is only queued on the executor, so destroy does not wait for the remote
        // call.
        executor.execute(this::notifyDisplayed);
        super.destroy();
    }

    @Override
    public final View getView() {
        return adView;
    }

    @Override
    public final void setAdSize(ViewGroup parent,
            AdSizeParcel adSize) {
        // Without a parent or a listener nothing changes and adSize keeps its previous value.
        if (parent != null && this.listener != null) {
            this.listener.applySize(AdSize.from(adSize));
            parent.setMinimumHeight(adSize.heightPixels);
            parent.setMinimumWidth(adSize.widthPixels);
            this.adSize = adSize;
        }
    }

    @Override
    public final AdAdapter getVideoController() {
        try
        {
            return adLoader.getAdapter();
        }
        catch (AdapterException adapterException)
        {
            // An adapter failure is reported as having no video controller.
            return null;
        }
    }

    @Override
    public final Creative getAdSize() {
        if (adSize != null) {
            return CreativeSizes.fromParcel(adSize);
        }

        AdSettings adSettings = this.adResponse;
        // The measured view size is used only when matchViewSize is set and no size tag contains
        // the marker substring; a matching tag falls through to choosing among the response sizes.
        if (adSettings.matchViewSize) {
            boolean envIsfirst = false;
            for(String oneHost: adSettings.sizeTags) {
                if (oneHost != null && oneHost.contains(NPStringFog.decode(""))) {
                    envIsfirst = true;
                    break;
                }
            }
            if (!envIsfirst) {
                return new Creative(adView.getWidth(), adView.getHeight(), false);
            }
        }
        return CreativeSizes.choose(this.adResponse.sizes, fallbackAdSize);
    }

    @Override
    public final Creative getFallbackAdSize() {
        return fallbackAdSize;
    }

    @Override
    public final int getOrientation() {
        // Orientation 0 is returned only for fluid responses while LAYOUT_CHECK is on and
        // LAYOUT_OVERRIDE is off; otherwise the layout orientation from the ad data applies.
        if ((Config.getInstance().get(ConfigFlags.LAYOUT_CHECK)
                && adResponse.isFluid) && (
                !Config.getInstance().get(ConfigFlags.LAYOUT_OVERRIDE))) {
            return 0;
        }
        return adData.details.layout.orientation;
    }

    @Override
    public final void recordImpression() {
        impressionTracker.track();
    }

    /**
     * Runs on the executor when the view is destroyed and notifies the click handler's listener.
     */
    public final void notifyDisplayed() {
        // A RemoteException from the listener is logged and not rethrown, so the task queued by
        // destroy ends without error.
        if (clickHandler.getListener() != null) {
            try {
                clickHandler.getListener().notifyEvent(executorSupplier.get(),
                                            ObjectWrapper.wrap(context));
            } catch (RemoteException remoteException) {
                LogUtil.logErrorWithThrowable(NPStringFog.decode(""), remoteException);
            }
        }
    }
}
