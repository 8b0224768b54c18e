package app.sdk;

import android.content.Context;
import android.os.IBinder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.internal.AdConfig4;
import app.ads.internal.AdError;
import app.ads.internal.AdListenerCallback;
import app.ads.internal.AdRequestConverter;
import app.ads.internal.AdRequestParams;
import app.ads.internal.AdServiceClient;
import app.ads.internal.AdSizeParcel;
import app.ads.internal.AdsClientFactory;
import app.api.AdSize;
import app.wrapper.ObjectWrapper;

/**
 * A banner of an ad unit: its first load makes the banner's ad manager (through the SDK's factory) and puts the
 * manager's view in this one; each load asks the ad server for an ad of the unit and the size, and shows it there.
 */
public final class BannerView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize = AdSize.BANNER;
    private AdListener listener;
    private AdServiceClient manager;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdConfig4 request) {
        if (manager == null) {
            manager = AdsClientFactory.getInstance().createAdLoader(getContext(), new AdSizeParcel(getContext(), adSize),
                    adUnitId, new AdRequestParams());
            manager.setAdListener(new Relay());
            ObjectWrapper view = manager.getWrappedAdView();
            if (view != null) {
                addView((View) ObjectWrapper.unwrap(view));
            }
        }
        manager.loadRequest(AdRequestConverter.INSTANCE.convert(getContext(), request));
    }

    public void pause() {
        if (manager != null) {
            manager.pause();
        }
    }

    public void resume() {
        if (manager != null) {
            manager.resume();
        }
    }

    public void destroy() {
        if (manager != null) {
            manager.destroy();
        }
    }

    /** The manager's listener: it hands the events on to the app's. */
    private final class Relay implements AdListenerCallback {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onAdLoaded() {
            if (listener != null) {
                listener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailedToLoad(AdError error) {
            if (listener != null) {
                listener.onAdFailedToLoad(new AdErrorInfo(error.code, error.message));
            }
        }

        @Override
        public void onAdOpened() {
            if (listener != null) {
                listener.onAdOpened();
            }
        }

        @Override
        public void onAdClosed() {
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void onAdClicked() {
            if (listener != null) {
                listener.onAdClicked();
            }
        }
    }
}
