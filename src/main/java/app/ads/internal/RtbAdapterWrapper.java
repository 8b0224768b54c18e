/*
 * Adapts one RtbAdapter to the AdapterStubBase calls. Each load method builds a configuration from
 * several parts: the unwrapped Context, the first string, the second string parsed as JSON into a
 * Bundle, the adapter-specific network extras, a test flag, location, child-directed and under-age
 * treatment, a string from server parameters, and customData. It then passes that configuration to
 * the adapter with a format-specific callback. collectSignals maps a format name to an ad format
 * before asking the adapter for signals. Any Throwable in the load and signal paths is logged and
 * rethrown as a RemoteException.
 */
package app.ads.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.ads.mediation.rtb.RtbAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import obfuse.NPStringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class RtbAdapterWrapper extends AdapterStubBase {
    public final RtbAdapter adapter;
    public d.i.b.e.a.b0.m_2 interstitialAd;
    public d.i.b.e.a.b0.r rewardedAd;
    /**
     * Set through setCustomData and passed unchanged into every load configuration built
     * afterwards.
     */
    public String customData = NPStringFog.decode("");

    public RtbAdapterWrapper(RtbAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Copies each top-level key into the Bundle as a string; JSONObject.getString coerces
     * non-string values, so {"a":1} gives a="1". A null input yields an empty Bundle, and
     * malformed JSON is logged and becomes a RemoteException.
     */
    public static final Bundle toBundle(String input)
            throws RemoteException {
        // The raw input is logged before parsing, including when it is null.
        LogUtil.logWarn(NPStringFog.decode("") + input);
        try {
            Bundle bundle = new Bundle();
            if (input != null) {
                JSONObject jsonObject = new JSONObject(input);
                bundle = new Bundle();
                Iterator<String> localIterator = jsonObject.keys();
                while (localIterator.hasNext()) {
                    String str = localIterator.next();
                    bundle.putString(str, jsonObject.getString(str));
                }
            }
            return bundle;
        } catch (JSONException localJSONException) {
            LogUtil.logErrorWithThrowable(NPStringFog.decode(""), localJSONException);
            throw new RemoteException();
        }
    }

    /**
     * Short-circuits: AdsClientFactory.initialize and the device check run only when the request
     * is not already in test mode.
     */
    public static final boolean isTestRequest(AdRequestParcel request) {
        if (!request.testMode) {
            AdsClientFactory.initialize();
            if (!DeviceUtils.isTestDevice()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Starts from the request's maxContentRating and replaces it with one key read from
     * serverParameters; if the JSON is malformed or lacks the key, the JSONException is swallowed
     * and the request value is returned.
     */
    public static final String extractStringParam(String serverParameters, AdRequestParcel request) {
        String param = request.maxContentRating;
        try {
            param = new JSONObject(serverParameters).getString(NPStringFog.decode(""));
        } catch (JSONException ignored) {
        }

        return param;
    }

    @Override
    public final void loadInterstitialAd(String paramString1, String paramString2, AdRequestParcel paramAdRequestParcel, d.i.b.e.h.a context, FullScreenAdLoadCallback listener, AdCallback callback) {
        try {
            InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(this, listener, callback);
            // Arguments are evaluated left to right, so a RemoteException from toBundle or a
            // failure while unwrapping the Context happens before the adapter is called and lands
            // in the catch below.
            adapter.loadRtbInterstitialAd(new d.i.b.e.a.b0.n_2((Context) d.i.b.e.h.b_2.g2(context), paramString1, toBundle(paramString2), getMediationExtras(paramAdRequestParcel), isTestRequest(paramAdRequestParcel), paramAdRequestParcel.location, paramAdRequestParcel.childDirectedTreatment, paramAdRequestParcel.underAgeTreatment, extractStringParam(paramString2, paramAdRequestParcel), customData), loadCallback);
        } catch (Throwable localThrowable) {
            // Catching Throwable turns every failure, Errors included, into a bare
            // RemoteException; the cause appears only in the log and is not chained.
            LogUtil.logErrorWithThrowable(NPStringFog.decode(""), localThrowable);
            throw sneakyThrow(new RemoteException());
        }
    }

    /**
     * Looks up the Bundle stored in networkExtras under the adapter's runtime class name, as
     * returned by getClass().getName(); when there are no extras or no such entry, a new empty
     * Bundle is returned, never null.
     */
    public final Bundle getMediationExtras(AdRequestParcel paramAdRequestParcel) {
        if (paramAdRequestParcel.networkExtras != null) {
            Bundle localBundle = paramAdRequestParcel.networkExtras.getBundle(adapter.getClass().getName());
            if (localBundle != null) {
                return localBundle;
            }
        }

        return new Bundle();
    }

    @Override
    public final void loadRewardedAd(String paramString1, String paramString2, AdRequestParcel paramAdRequestParcel, d.i.b.e.h.a context, RewardedAdLoadCallback paramRewardedHandlerInterface, AdCallback paramAdCallback) {
        try {
            ResultForwarder forwarder = new ResultForwarder(this, paramRewardedHandlerInterface, paramAdCallback);
            // Same argument list as the interstitial load, packaged in the rewarded configuration
            // type with a ResultForwarder as callback.
            adapter.loadRtbRewardedAd(new d.i.b.e.a.b0.s((Context) d.i.b.e.h.b_2.g2(context), paramString1, toBundle(paramString2), getMediationExtras(paramAdRequestParcel), isTestRequest(paramAdRequestParcel), paramAdRequestParcel.location, paramAdRequestParcel.childDirectedTreatment, paramAdRequestParcel.underAgeTreatment, extractStringParam(paramString2, paramAdRequestParcel), customData), forwarder);
        } catch (Throwable localThrowable) {
            LogUtil.logErrorWithThrowable(NPStringFog.decode(""), localThrowable);
            throw sneakyThrow(new RemoteException());
        }
    }

    @Override
    public final void loadRewardedInterstitialAd(String paramString1, String paramString2, AdRequestParcel paramAdRequestParcel, d.i.b.e.h.a context, FullScreenAdLoadCallback paramRewardedHandlerInterface, AdCallback paramAdCallback) {
        try {
            ResultForwarder forwarder = new ResultForwarder(this, paramRewardedHandlerInterface, paramAdCallback);
            // Rewarded-interstitial reuses the rewarded configuration type and ResultForwarder;
            // only the adapter method differs.
            adapter.loadRtbRewardedInterstitialAd(new d.i.b.e.a.b0.s((Context) d.i.b.e.h.b_2.g2(context), paramString1, toBundle(paramString2), getMediationExtras(paramAdRequestParcel), isTestRequest(paramAdRequestParcel), paramAdRequestParcel.location, paramAdRequestParcel.childDirectedTreatment, paramAdRequestParcel.underAgeTreatment, extractStringParam(paramString2, paramAdRequestParcel), customData), forwarder);
        } catch (Throwable localThrowable) {
            LogUtil.logErrorWithThrowable(NPStringFog.decode(""), localThrowable);
            throw sneakyThrow(new RemoteException());
        }
    }

    @Override
    public final boolean hasInterstitialAd(d.i.b.e.h.a context) {
        // Copied to a local so the null check and the call act on the same reference even if the
        // field is reassigned meanwhile.
        d.i.b.e.a.b0.m_2 ad = interstitialAd;
        if (ad != null) {
            try {
                ad.a((Context) d.i.b.e.h.b_2.g2(context));
            } catch (Throwable localThrowable) {
                LogUtil.logErrorWithThrowable(NPStringFog.decode(""), localThrowable);
            }
            // Returns true whenever an ad object is held, even if the call on it threw, since that
            // failure is only logged.
            return true;
        }

        return false;
    }

    @Override
    public final void collectSignals(d.i.b.e.h.a context, String paramString, Bundle paramBundle1, Bundle paramBundle2, AdSizeParcel paramAdSizeParcel, ShowAdCallback paramAdHandlerInterface) {
        try {
            SignalsCollectionCallback signalsCallback = new SignalsCollectionCallback(this, paramAdHandlerInterface);
            RtbAdapter rtbAdapter = adapter;
            int i = -1;
            // Two-step string switch: the hash picks a branch and equals confirms it; an unmatched
            // or colliding name leaves i at -1.
            switch (paramString.hashCode()) {
                case 1911491517:
                    if (paramString.equals(NPStringFog.decode(""))) {
                        i = 3;
                    }
                    break;
                case 604727084:
                    if (paramString.equals(NPStringFog.decode(""))) {
                        i = 1;
                    }
                    break;
                case -239580146:
                    if (paramString.equals(NPStringFog.decode(""))) {
                        i = 2;
                    }
                    break;
                case -1052618729:
                    if (paramString.equals(NPStringFog.decode(""))) {
                        i = 4;
                    }
                    break;
                case -1396342996:
                    if (paramString.equals(NPStringFog.decode(""))) {
                        i = 0;
                    }
            }

            d.i.b.e.a.b_2 adFormat;
            switch (i) {
                default:
                    // An unknown format throws inside the try, so it too is logged and rethrown as
                    // a RemoteException.
                    throw new IllegalArgumentException(NPStringFog.decode(""));
                case 0:
                    adFormat = d.i.b.e.a.b_2.BANNER;
                    break;
                case 1:
                    adFormat = d.i.b.e.a.b_2.INTERSTITIAL;
                    break;
                case 2:
                    adFormat = d.i.b.e.a.b_2.REWARDED;
                    break;
                case 3:
                    adFormat = d.i.b.e.a.b_2.REWARDED_INTERSTITIAL;
                    break;
                case 4:
                    adFormat = d.i.b.e.a.b_2.NATIVE;
            }

            // Signals are requested for exactly one configuration: the chosen format with the
            // second Bundle, while the first Bundle goes separately into the request.
            d.i.b.e.a.b0.j_2 configuration = new d.i.b.e.a.b0.j_2(adFormat, paramBundle2);
            List<d.i.b.e.a.b0.j_2> localList = new ArrayList<>();
            localList.add(configuration);
            rtbAdapter.collectSignals(new d.i.b.e.a.b0.z.a((Context) d.i.b.e.h.b_2.g2(context), localList, paramBundle1, d.i.b.e.a.h0.a(paramAdSizeParcel.width, paramAdSizeParcel.height, paramAdSizeParcel.sizeString)), signalsCallback);
            return;
        } catch (Throwable localThrowable) {
            LogUtil.logErrorWithThrowable(NPStringFog.decode(""), localThrowable);
            throw sneakyThrow(new RemoteException());
        }
    }

    @Override
    public final void loadNativeAdSimple(String paramString1, String paramString2, AdRequestParcel paramAdRequestParcel, d.i.b.e.h.a paramIObjectWrapper, NativeAdLoadCallback paramNativeListener, AdCallback paramAdCallback) {
        // Delegates with null request options, so both native entry points share one load path.
        loadNativeAd(paramString1, paramString2, paramAdRequestParcel, paramIObjectWrapper, paramNativeListener, paramAdCallback, null);
    }

    @Override
    public final IntTriple getVersionInfo() {
        // Reports the adapter's own version information converted to an IntTriple;
        // getSdkVersionInfo does the same for the adapter's SDK version.
        return IntTriple.fromAdRequest(adapter.getVersionInfo());
    }

    @Override
    public final boolean showRewardedAd(d.i.b.e.h.a context) {
        // Same pattern as hasInterstitialAd: true whenever a rewarded ad is held, even if the call
        // on it fails and is only logged.
        d.i.b.e.a.b0.r ad = rewardedAd;
        if (ad != null) {
            try {
                ad.a((Context) d.i.b.e.h.b_2.g2(context));
            } catch (Throwable localThrowable) {
                LogUtil.logErrorWithThrowable(NPStringFog.decode(""), localThrowable);
            }
            return true;
        }

        return false;
    }

    @Override
    public final IntTriple getSdkVersionInfo() {
        return IntTriple.fromAdRequest(adapter.getSDKVersionInfo());
    }

    @Override
    public final AdAdapter getVideoController2() {
        // Only an adapter of that type is queried; any other adapter, or a failure while asking,
        // yields null.
        if ((adapter instanceof d.i.b.e.a.b0.b0))
            try {
                return ((d.i.b.e.a.b0.b0) adapter).getVideoController();
            } catch (Throwable localThrowable) {
                LogUtil.logErrorWithThrowable(NPStringFog.decode(""), localThrowable);
            }
        return null;
    }

    @Override
    public final void setCustomData(String paramString) {
        customData = paramString;
    }

    @Override
    public final void loadInterscrollerAd(String paramString1, String paramString2, AdRequestParcel paramAdRequestParcel, d.i.b.e.h.a context, CallbackListener paramBannerHandlerInterface, AdCallback paramAdCallback, AdSizeParcel paramAdSizeParcel) {
        try {
            InterscrollerLoadCallback loadCallback = new InterscrollerLoadCallback(this, paramBannerHandlerInterface, paramAdCallback);
            // Sized formats add a value built from the AdSizeParcel's width, height and size
            // string, placed between the server-parameter string and customData.
            adapter.loadRtbInterscrollerAd(new d.i.b.e.a.b0.h_2((Context) d.i.b.e.h.b_2.g2(context), paramString1, toBundle(paramString2), getMediationExtras(paramAdRequestParcel), isTestRequest(paramAdRequestParcel), paramAdRequestParcel.location, paramAdRequestParcel.childDirectedTreatment, paramAdRequestParcel.underAgeTreatment, extractStringParam(paramString2, paramAdRequestParcel), d.i.b.e.a.h0.a(paramAdSizeParcel.width, paramAdSizeParcel.height, paramAdSizeParcel.sizeString), customData), loadCallback);
        } catch (Throwable localThrowable) {
            LogUtil.logErrorWithThrowable(NPStringFog.decode(""), localThrowable);
            throw sneakyThrow(new RemoteException());
        }
    }

    @Override
    public final void loadNativeAd(String paramString1, String paramString2, AdRequestParcel paramAdRequestParcel, d.i.b.e.h.a context, NativeAdLoadCallback paramNativeListener, AdCallback paramAdCallback, AdRequestOptions adRequestOptions) {
        try {
            NativeLoadCallback loadCallback = new NativeLoadCallback(this, paramNativeListener, paramAdCallback);
            // Native loads append the request options after customData; loadNativeAdSimple
            // supplies null here.
            adapter.loadRtbNativeAd(new d.i.b.e.a.b0.p_2((Context) d.i.b.e.h.b_2.g2(context), paramString1, toBundle(paramString2), getMediationExtras(paramAdRequestParcel), isTestRequest(paramAdRequestParcel), paramAdRequestParcel.location, paramAdRequestParcel.childDirectedTreatment, paramAdRequestParcel.underAgeTreatment, extractStringParam(paramString2, paramAdRequestParcel), customData, adRequestOptions), loadCallback);
        } catch (Throwable localThrowable) {
            LogUtil.logErrorWithThrowable(NPStringFog.decode(""), localThrowable);
            throw sneakyThrow(new RemoteException());
        }
    }

    @Override
    public final void loadBannerAd(String paramString1, String paramString2, AdRequestParcel paramAdRequestParcel, d.i.b.e.h.a context, CallbackListener paramBannerHandlerInterface, AdCallback paramAdCallback, AdSizeParcel paramAdSizeParcel) {
        try {
            RtbBannerLoadCallback loadCallback = new RtbBannerLoadCallback(this, paramBannerHandlerInterface, paramAdCallback);
            // Built the same way as the interscroller load, but handed to loadRtbBannerAd with its
            // own banner callback.
            adapter.loadRtbBannerAd(new d.i.b.e.a.b0.h_2((Context) d.i.b.e.h.b_2.g2(context), paramString1, toBundle(paramString2), getMediationExtras(paramAdRequestParcel), isTestRequest(paramAdRequestParcel), paramAdRequestParcel.location, paramAdRequestParcel.childDirectedTreatment, paramAdRequestParcel.underAgeTreatment, extractStringParam(paramString2, paramAdRequestParcel), d.i.b.e.a.h0.a(paramAdSizeParcel.width, paramAdSizeParcel.height, paramAdSizeParcel.sizeString), customData), loadCallback);
        } catch (Throwable localThrowable) {
            LogUtil.logErrorWithThrowable(NPStringFog.decode(""), localThrowable);
            throw sneakyThrow(new RemoteException());
        }
    }

    // Throws a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the checked exception propagates
        // unchanged; the RuntimeException return type lets callers write throw sneakyThrow(...) so
        // the compiler sees the catch block end.
        throw (T) thrown;
    }
}
