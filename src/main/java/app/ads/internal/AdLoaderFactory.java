/*
 * Holds seven collaborator factories and builds ad components by wrapping each request in a loader
 * object that is given this factory, then calling loadDynamic and casting the result to the wanted
 * interface. Every create method except createAdOverlay passes false as the loader flag;
 * createAdOverlay reads that flag from a boolean extra on the activity's intent. The static
 * accessors let loader classes read the stored factories, and the three aliases at the end
 * delegate to earlier create methods. Event reporting goes through the shared reporter from
 * AdsClientFactory.
 */
package app.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import obfuse.NPStringFog;

public final class AdLoaderFactory {

    /**
     * All seven factories are set once in the constructor and never reassigned; loader classes
     * reach four of them through the static accessors below.
     */
    public final AdManagerCreator appOptions;
    public final NativeAdBuilderFactory nativeAdBuilder;
    public final AdLoaderAdapterFactory adLoaderAdapter;
    public final InterfaceFactory videoFactory;
    public final AdBuilderFactory adBuilder;
    public final ActivityStubFactory videoOptions;
    public final StubFactory omidHelper;

    public AdLoaderFactory(AdManagerCreator appOptions,
                           NativeAdBuilderFactory nativeAdBuilder,
                           AdLoaderAdapterFactory adLoaderAdapter,
                           InterfaceFactory videoFactory,
                           AdBuilderFactory adBuilder,
                           ActivityStubFactory videoOptions,
                           StubFactory omidHelper) {
        this.appOptions = appOptions;
        this.nativeAdBuilder = nativeAdBuilder;
        this.adLoaderAdapter = adLoaderAdapter;
        this.videoFactory = videoFactory;
        this.adBuilder = adBuilder;
        this.videoOptions = videoOptions;
        this.omidHelper = omidHelper;
    }

    /**
     * Builds a ServiceLoader bound to this factory, the context and the card, and loads it with
     * the flag false; the cast requires the loader to yield an AdSignalsResult or a
     * ClassCastException is thrown.
     */
    public final AdSignalsResult createAdView(Context context, AdConfigParcelable card) {
        return (AdSignalsResult) new ServiceLoader(this, context, card).loadDynamic(context, false);
    }

    public final AdLoaderBuilder createSearchAdView(Context context, AdConfigParcelable card) {
        return (AdLoaderBuilder) new SearchAdViewLoader(this, context, card).loadDynamic(context, false);
    }

    public final AdServiceClient createAdLoader(Context context, AdSizeParcel config, String str, AdConfigParcelable card) {
        return (AdServiceClient) new AdCreator(this, context, config, str, card).loadDynamic(context, false);
    }

    /**
     * The flag for loadDynamic comes from the intent. A missing extra logs an error and uses
     * false; otherwise the extra's boolean value is used, and getBooleanExtra falls back to false
     * if the stored value is not a boolean.
     */
    public final AppOpenAdManager createAdOverlay(Activity activity) {
        RemoteLoader<AppOpenAdManager> loader = new ActivityCallback(this, activity);
        Intent intent = activity.getIntent();
        boolean extraValue = true;
        String extraKey = NPStringFog.decode("");
        if (!intent.hasExtra(extraKey)) {
            LogUtil.logError(NPStringFog.decode(""));
            extraValue = false;
        } else {
            extraValue = intent.getBooleanExtra(extraKey, false);
        }
        return loader.loadDynamic(activity, extraValue);
    }

    public final AdLoaderInterface createInterstitial(Context context, String str, AdConfigParcelable card) {
        return (AdLoaderInterface) new AdInitializerTask(this, context, str, card).loadDynamic(context, false);
    }

    public final BannerAdManager2 createRewardedAd(Context context, String str, AdConfigParcelable card) {
        return (BannerAdManager2) new LoaderTask(this, context, str, card).loadDynamic(context, false);
    }

    /**
     * Builds a two-entry bundle, the first with a constant value and the second holding str, and
     * sends it through the shared reporter tagged with the build version as client id, with the
     * last flag set to true.
     */
    public static void sendDebugEvent(Context context, String str) {
        Bundle bundle = new Bundle();
        bundle.putString(NPStringFog.decode(""), "");
        bundle.putString(NPStringFog.decode(""), str);
        AdsClientFactory.getReporter().sendEvent(context, AdsClientFactory.getBuildInfo().version, NPStringFog.decode(""), bundle, true);
    }

    /**
     * Static accessors hand a factory's fields to code that holds the factory; a null creator
     * throws NullPointerException.
     */
    public static NativeAdBuilderFactory getNativeAdBuilder(AdLoaderFactory creator) {
        return creator.nativeAdBuilder;
    }

    public static AdLoaderAdapterFactory getAdLoaderAdapter(AdLoaderFactory creator) {
        return creator.adLoaderAdapter;
    }

    public static ActivityStubFactory getVideoOptions(AdLoaderFactory creator) {
        return creator.videoOptions;
    }

    public static AdManagerCreator getAppOptions(AdLoaderFactory creator) {
        return creator.appOptions;
    }

    /**
     * Forwards straight to the shared reporter with a caller-supplied client id, unlike
     * sendDebugEvent, which always uses the build version.
     */
    public final void report(Context context, String clientId, String kind, Bundle bundle, boolean once) {
        AdsClientFactory.getReporter().sendEvent(context, clientId, kind, bundle, once);
    }

    /**
     * Alias of createAdView; the second cast means the returned object must also implement
     * ServiceInterface, or a ClassCastException follows.
     */
    public final ServiceInterface createService(Context context, AdConfigParcelable card) {
        return (ServiceInterface) createAdView(context, card);
    }

    /**
     * Alias that delegates to createRewardedAd with the same arguments.
     */
    public final BannerAdManager2 createLoader(Context context, String str, AdConfigParcelable card) {
        return createRewardedAd(context, str, card);
    }

    /**
     * Alias that delegates to createAdLoader with the same arguments.
     */
    public final AdServiceClient createClient(Context context, AdSizeParcel config, String str, AdConfigParcelable card) {
        return createAdLoader(context, config, str, card);
    }
}
