package app.ads.internal;

import android.os.IInterface;

import app.wrapper.ObjectWrapper;

/**
 * The bundled implementation of the ad SDK as a Binder interface: it makes the ad managers, the native ad loader
 * builder, the signal service and the ad overlay. {@link AdManagerProxy} names its calls after the kind of object
 * they make; the loading tasks call them under shorter names.
 */
public interface AdManagerApi extends IInterface {
    BannerAdManager2 createBannerAdManager(ObjectWrapper context, String adUnitId, AdConfigParcelable adapterCreator, int version);

    AdServiceInterface createInterstitialAdManager(ObjectWrapper context, int version);

    AdSignalsResult createNativeAdBuilder(ObjectWrapper context, AdConfigParcelable adapterCreator, int version);

    AdServiceClient createRewardedAdManager(ObjectWrapper context, AdSizeParcel size, String adUnitId, int version);

    AppOpenAdManager createAppOpenAdManager(ObjectWrapper activity);

    AdLoaderBuilder createAdLoaderBuilder(ObjectWrapper context, AdConfigParcelable adapterCreator, int version);

    AdServiceClient createRewardedVideoAdManager(ObjectWrapper context, AdSizeParcel size, String adUnitId, AdConfigParcelable adapterCreator, int version);

    AdLoader4 createAdLoader(ObjectWrapper context, String adUnitId, AdConfigParcelable adapterCreator, int version);

    AdServiceClient createRewardedAdManagerForLoad(ObjectWrapper context, AdSizeParcel size, String adUnitId, AdConfigParcelable adapterCreator, int version);

    default AdServiceClient createAdLoader(ObjectWrapper context, AdSizeParcel size, String adUnitId, AdConfigParcelable adapterCreator, int version) {
        return createRewardedAdManagerForLoad(context, size, adUnitId, adapterCreator, version);
    }

    default BannerAdManager2 createLoader(ObjectWrapper context, String adUnitId, AdConfigParcelable adapterCreator, int version) {
        return createBannerAdManager(context, adUnitId, adapterCreator, version);
    }

    default AdSignalsResult createSignalService(ObjectWrapper context, AdConfigParcelable adapterCreator, int version) {
        return createNativeAdBuilder(context, adapterCreator, version);
    }

    default AppOpenAdManager createFromWrapper(ObjectWrapper activity) {
        return createAppOpenAdManager(activity);
    }
}
