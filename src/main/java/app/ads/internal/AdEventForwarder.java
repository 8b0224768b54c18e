/*
 * Relays callbacks from banner, interstitial and native mediation adapters to one AdCallback
 * listener, mapping each adapter event onto a listener method. Every relay that calls the listener
 * catches RemoteException and logs it as a warning, so a failing listener never throws back into
 * the adapter. Two callbacks store state that others read: onNativeAdDataReceived sets adData and
 * onNativeAdInfoReceived sets responseInfo, and onNativeAdReady and onNativeAdClicked consult both
 * fields. Unless responseInfo is set, or adData is set and reports ready or clickable, impressions
 * and clicks are dropped with a log entry.
 */
package app.ads.internal;

import android.os.RemoteException;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;

import app.availability.common.Preconditions;
import app.ads.AdErrorInfo;
import app.ads.AdRequestBuilder;
import app.ads.formats.AdResponseInfo;
import app.ads.mediation.MediationAdData;
import app.ads.mediation.MediationBannerListener;
import app.ads.mediation.MediationInterstitialListener;
import app.ads.mediation.MediationNativeListener;

import obfuse.NPStringFog;

public final class AdEventForwarder implements MediationBannerListener, MediationInterstitialListener, MediationNativeListener {
    /**
     * Set by onNativeAdDataReceived, possibly to null; while responseInfo is null, its isReady and
     * isClickable flags decide whether impressions and clicks go through.
     */
    public MediationAdData adData;
    /**
     * Receives every forwarded event; its calls may throw RemoteException, which each relay
     * catches.
     */
    public final AdCallback listener;
    /**
     * Set by onNativeAdInfoReceived; once it is non-null, impressions and clicks are forwarded
     * without consulting adData.
     */
    public AdResponseInfo responseInfo;

    public AdEventForwarder(AdCallback adEventHandler) {
        this.listener = adEventHandler;
    }

    @Override
    public final void onNativeAdLoaded(MediationNativeAdapter mediationNativeAdapter) {
        Preconditions.checkState(NPStringFog.decode(""));
        LogUtil.logDebug(NPStringFog.decode(""));
        try {
            this.listener.onAdLoaded();
        } catch (RemoteException e) {
            LogUtil.logWarnAtCaller(NPStringFog.decode(""), e);
        }
    }

    @Override
    public final void onBannerAdOpened(MediationBannerAdapter mediationBannerAdapter) {
        Preconditions.checkState(NPStringFog.decode(""));
        LogUtil.logDebug(NPStringFog.decode(""));
        try {
            this.listener.onAdOpened();
        } catch (RemoteException e) {
            LogUtil.logWarnAtCaller(NPStringFog.decode(""), e);
        }
    }

    /**
     * Closing any of the three ad kinds reaches the same onAdClosed on the listener.
     */
    @Override
    public final void onNativeAdClosed(MediationNativeAdapter mediationNativeAdapter) {
        Preconditions.checkState(NPStringFog.decode(""));
        LogUtil.logDebug(NPStringFog.decode(""));
        try {
            this.listener.onAdClosed();
        } catch (RemoteException e) {
            LogUtil.logWarnAtCaller(NPStringFog.decode(""), e);
        }
    }

    /**
     * Forwards onAdImpression when responseInfo is set, or when it is not set but adData exists
     * and reports ready; for example, responseInfo null with adData.isReady() false logs and
     * returns without calling the listener.
     */
    @Override
    public final void onNativeAdReady(MediationNativeAdapter mediationNativeAdapter) {
        Preconditions.checkState(NPStringFog.decode(""));
        MediationAdData mediationAdData = this.adData;
        AdResponseInfo adResponseInfo = this.responseInfo;
        // The same warning text serves both the missing-data case and a RemoteException from the
        // listener.
        String warning = NPStringFog.decode("");
        // Without response info, the mediation data decides whether to forward.
        if (adResponseInfo == null) {
            if (mediationAdData == null) {
                // No exception exists here, so null is passed as the throwable.
                LogUtil.logWarnAtCaller(warning, null);
                return;
            }
            if (!mediationAdData.isReady()) {
                LogUtil.logDebug(NPStringFog.decode(""));
                return;
            }
        }
        LogUtil.logDebug(NPStringFog.decode(""));
        try {
            this.listener.onAdImpression();
        } catch (RemoteException e) {
            LogUtil.logWarnAtCaller(warning, e);
        }
    }

    /**
     * Both the event name and the event data are passed to the listener unchanged.
     */
    @Override
    public final void onBannerAppEvent(MediationBannerAdapter mediationBannerAdapter, String eventName, String eventData) {
        Preconditions.checkState(NPStringFog.decode(""));
        LogUtil.logDebug(NPStringFog.decode(""));
        try {
            this.listener.onAppEvent(eventName, eventData);
        } catch (RemoteException e) {
            LogUtil.logWarnAtCaller(NPStringFog.decode(""), e);
        }
    }

    /**
     * Unlike the other relays, this one runs no state check; only an AdResponseImpl supplies the
     * response data that is passed on, and any other type, including null because instanceof fails
     * on null, only logs a warning.
     */
    @Override
    public final void onNativeAdAppEvent(MediationNativeAdapter mediationNativeAdapter, AdResponseInfo adResponseInfo, String eventData) {
        if (adResponseInfo instanceof AdResponseImpl) {
            try {
                this.listener.onNativeAppEvent(((AdResponseImpl) adResponseInfo).getResponseData(), eventData);
                return;
            } catch (RemoteException e) {
                LogUtil.logWarnAtCaller(NPStringFog.decode(""), e);
                return;
            }
        }
        LogUtil.logWarn(NPStringFog.decode(""));
    }

    @Override
    public final void onInterstitialAdClosed(MediationInterstitialAdapter mediationInterstitialAdapter) {
        Preconditions.checkState(NPStringFog.decode(""));
        LogUtil.logDebug(NPStringFog.decode(""));
        try {
            this.listener.onAdClosed();
        } catch (RemoteException e) {
            LogUtil.logWarnAtCaller(NPStringFog.decode(""), e);
        }
    }

    /**
     * The raw integer error code is forwarded as is, not wrapped in an error object.
     */
    @Override
    public final void onInterstitialAdFailedWithCode(MediationInterstitialAdapter mediationInterstitialAdapter, int errorCode) {
        Preconditions.checkState(NPStringFog.decode(""));
        LogUtil.logDebug(NPStringFog.decode("") + errorCode + NPStringFog.decode(""));
        try {
            this.listener.onAdFailedWithCode(errorCode);
        } catch (RemoteException e) {
            LogUtil.logWarnAtCaller(NPStringFog.decode(""), e);
        }
    }

    @Override
    public final void onInterstitialAdFailedToLoad(MediationInterstitialAdapter mediationInterstitialAdapter, AdErrorInfo adErrorInfo) {
        Preconditions.checkState(NPStringFog.decode(""));
        // adErrorInfo must be non-null, because getCode is called on it before anything else.
        int code = adErrorInfo.getCode();
        String message = adErrorInfo.getMessage();
        String domain = adErrorInfo.getDomain();
        // The builder capacity is only a size hint: message length plus 97 plus domain length,
        // where String.valueOf turns a null message or domain into "null" (4 chars); for example,
        // a 7-char message and a 10-char domain give 114, and the builder grows if more space is
        // needed.
        LogUtil.logDebug(new StringBuilder(String.valueOf(message).length() + 97 + String.valueOf(domain).length()).append(NPStringFog.decode("")).append(code).append(NPStringFog.decode("")).append(message).append(NPStringFog.decode("")).append(domain).toString());
        try {
            // Only the error object from getError reaches the listener; code, message and domain
            // are used only for the log.
            this.listener.onAdFailed(adErrorInfo.getError());
        } catch (RemoteException e) {
            LogUtil.logWarnAtCaller(NPStringFog.decode(""), e);
        }
    }

    @Override
    public final void onInterstitialAdLoaded(MediationInterstitialAdapter mediationInterstitialAdapter) {
        Preconditions.checkState(NPStringFog.decode(""));
        LogUtil.logDebug(NPStringFog.decode(""));
        try {
            this.listener.onAdReady();
        } catch (RemoteException e) {
            LogUtil.logWarnAtCaller(NPStringFog.decode(""), e);
        }
    }

    @Override
    public final void onInterstitialAdOpened(MediationInterstitialAdapter mediationInterstitialAdapter) {
        Preconditions.checkState(NPStringFog.decode(""));
        LogUtil.logDebug(NPStringFog.decode(""));
        try {
            this.listener.onAdOpened();
        } catch (RemoteException e) {
            LogUtil.logWarnAtCaller(NPStringFog.decode(""), e);
        }
    }

    /**
     * Mirrors onNativeAdReady, but the gate is isClickable and the listener call is onAdClicked.
     */
    @Override
    public final void onNativeAdClicked(MediationNativeAdapter mediationNativeAdapter) {
        Preconditions.checkState(NPStringFog.decode(""));
        MediationAdData mediationAdData = this.adData;
        AdResponseInfo adResponseInfo = this.responseInfo;
        String warning = NPStringFog.decode("");
        // Without response info, the mediation data decides whether to forward.
        if (adResponseInfo == null) {
            if (mediationAdData == null) {
                LogUtil.logWarnAtCaller(warning, null);
                return;
            }
            if (!mediationAdData.isClickable()) {
                LogUtil.logDebug(NPStringFog.decode(""));
                return;
            }
        }
        LogUtil.logDebug(NPStringFog.decode(""));
        try {
            this.listener.onAdClicked();
        } catch (RemoteException e) {
            LogUtil.logWarnAtCaller(warning, e);
        }
    }

    @Override
    public final void onNativeAdDataReceived(MediationNativeAdapter mediationNativeAdapter, MediationAdData mediationAdData) {
        Preconditions.checkState(NPStringFog.decode(""));
        LogUtil.logDebug(NPStringFog.decode(""));
        // The data is stored before anything else, even when null, so a null here leaves later
        // impressions and clicks dropped unless responseInfo is set.
        this.adData = mediationAdData;
        // AdMobAdapter instances skip this step. For other adapters a builder with an
        // AdEventListener2 is made, and extras are applied only when the data is non-null and
        // hasExtras is true; the null test comes first, so hasExtras is never called on null.
        if (!(mediationNativeAdapter instanceof AdMobAdapter)) {
            AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
            adRequestBuilder.setListener(new AdEventListener2());
            if (mediationAdData != null && mediationAdData.hasExtras()) {
                mediationAdData.applyRequestBuilder(adRequestBuilder);
            }
        }
        try {
            // Reports onAdReady whether or not the builder step ran.
            this.listener.onAdReady();
        } catch (RemoteException e) {
            LogUtil.logWarnAtCaller(NPStringFog.decode(""), e);
        }
    }

    @Override
    public final void onNativeAdInfoReceived(MediationNativeAdapter mediationNativeAdapter, AdResponseInfo adResponseInfo) {
        Preconditions.checkState(NPStringFog.decode(""));
        // adResponseInfo must be non-null; String.valueOf turns a null id into "null", so only an
        // empty id skips the concatenation and logs the prefix alone.
        String responseId = String.valueOf(adResponseInfo.getResponseId());
        String prefix = NPStringFog.decode("");
        LogUtil.logDebug(responseId.length() != 0 ? prefix.concat(responseId) : new String(prefix));
        // Once set, this field makes onNativeAdReady and onNativeAdClicked forward without
        // checking adData.
        this.responseInfo = adResponseInfo;
        try {
            this.listener.onAdReady();
        } catch (RemoteException e) {
            LogUtil.logWarnAtCaller(NPStringFog.decode(""), e);
        }
    }

    @Override
    public final void onNativeAdFailedToLoad(MediationNativeAdapter mediationNativeAdapter, AdErrorInfo adErrorInfo) {
        Preconditions.checkState(NPStringFog.decode(""));
        // Follows the same pattern as the interstitial failure relay: adErrorInfo must be
        // non-null, and only getError() is forwarded.
        int code = adErrorInfo.getCode();
        String message = adErrorInfo.getMessage();
        String domain = adErrorInfo.getDomain();
        LogUtil.logDebug(new StringBuilder(String.valueOf(message).length() + 97 + String.valueOf(domain).length()).append(NPStringFog.decode("")).append(code).append(NPStringFog.decode("")).append(message).append(NPStringFog.decode("")).append(domain).toString());
        try {
            this.listener.onAdFailed(adErrorInfo.getError());
        } catch (RemoteException e) {
            LogUtil.logWarnAtCaller(NPStringFog.decode(""), e);
        }
    }

    @Override
    public final void onBannerAdFailedToLoad(MediationBannerAdapter mediationBannerAdapter, AdErrorInfo adErrorInfo) {
        Preconditions.checkState(NPStringFog.decode(""));
        int code = adErrorInfo.getCode();
        String message = adErrorInfo.getMessage();
        String domain = adErrorInfo.getDomain();
        LogUtil.logDebug(new StringBuilder(String.valueOf(message).length() + 97 + String.valueOf(domain).length()).append(NPStringFog.decode("")).append(code).append(NPStringFog.decode("")).append(message).append(NPStringFog.decode("")).append(domain).toString());
        try {
            this.listener.onAdFailed(adErrorInfo.getError());
        } catch (RemoteException e) {
            LogUtil.logWarnAtCaller(NPStringFog.decode(""), e);
        }
    }

    /**
     * Banner ready and banner loaded are separate events here, relayed to onAdReady and onAdLoaded
     * respectively.
     */
    @Override
    public final void onBannerAdReady(MediationBannerAdapter mediationBannerAdapter) {
        Preconditions.checkState(NPStringFog.decode(""));
        LogUtil.logDebug(NPStringFog.decode(""));
        try {
            this.listener.onAdReady();
        } catch (RemoteException e) {
            LogUtil.logWarnAtCaller(NPStringFog.decode(""), e);
        }
    }

    @Override
    public final void onBannerAdLoaded(MediationBannerAdapter mediationBannerAdapter) {
        Preconditions.checkState(NPStringFog.decode(""));
        LogUtil.logDebug(NPStringFog.decode(""));
        try {
            this.listener.onAdLoaded();
        } catch (RemoteException e) {
            LogUtil.logWarnAtCaller(NPStringFog.decode(""), e);
        }
    }

    @Override
    public final void onBannerAdClosed(MediationBannerAdapter mediationBannerAdapter) {
        Preconditions.checkState(NPStringFog.decode(""));
        LogUtil.logDebug(NPStringFog.decode(""));
        try {
            this.listener.onAdClosed();
        } catch (RemoteException e) {
            LogUtil.logWarnAtCaller(NPStringFog.decode(""), e);
        }
    }

    /**
     * Returns whatever onNativeAdDataReceived last stored, or null before it has run.
     */
    public final MediationAdData getAdData() {
        return this.adData;
    }

    /**
     * Returns whatever onNativeAdInfoReceived last stored, or null before it has run.
     */
    public final AdResponseInfo getResponseInfo() {
        return this.responseInfo;
    }
}
