package app.sdk;

import android.content.Context;

import app.ads.internal.AdConfig4;
import app.ads.internal.AdLoaderInterface;
import app.ads.internal.AdRequestConverter;
import app.ads.internal.AdRequestParams;
import app.ads.internal.AdsClientFactory;
import app.ads.internal.NativeAdCallback;

/** Loads the native ads of an ad unit: the callback gets the ad's assets, or the failure. */
public final class NativeAdLoader {
    private final Context context;
    private final AdLoaderInterface loader;

    public NativeAdLoader(Context context, String adUnitId) {
        this.context = context;
        this.loader = AdsClientFactory.getInstance().createInterstitial(context, adUnitId, new AdRequestParams());
    }

    public boolean loadAd(AdConfig4 request, NativeAdCallback callback) {
        return loader.loadAd(AdRequestConverter.INSTANCE.convert(context, request), callback);
    }
}
