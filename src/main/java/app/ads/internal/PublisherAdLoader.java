/*
 * Publisher-facing ad object that forwards load, show and listener calls to an AdServiceClient
 * created for the given context and ad unit. The client may be null, so each call checks for it
 * and does nothing when it is absent. A RemoteException from the client is logged rather than
 * thrown. Loading records the request parameters in the AdRequestParams tracker before converting
 * and sending the request. If the remote call fails, the load callback is told the load failed.
 */
package app.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import obfuse.NPStringFog;

import app.ads.api.AdListener;
import app.ads.api.LoadCallback;
import app.ads.api.LoadError;
import app.ads.api.ResponseInfo;
import app.ads.api.format.ShowableAd;
import app.wrapper.ObjectWrapper;

public final class PublisherAdLoader<AdT> extends ShowableAd {
    public AdListener adListener;
    public final Context context;
    public final String adUnitId;
    public final AdRequestConverter converter;
    public final AdServiceClient proxy;
    public final AdRequestParams tracker;

    public PublisherAdLoader(Context context, String adUnitId) {
        this.tracker = new AdRequestParams();
        this.context = context;
        this.adUnitId = adUnitId;
        this.converter = AdRequestConverter.INSTANCE;
        // The tracker instance handed to the factory is the same one that loadAd later updates.
        this.proxy = AdsClientFactory.getInstance().createClient(context, new AdSizeParcel(), adUnitId, tracker);
    }

    @Override
    public final ResponseInfo getResponseInfo() {
        try {
            AdServiceClient proxy = this.proxy;
            // A null client yields ResponseInfo.from(null), the same result as a RemoteException.
            return ResponseInfo.from((proxy != null ? proxy.getResponseInfo() : null));
        } catch (RemoteException e) {
            LogUtil.logWarnAtCaller(NPStringFog.decode(""), e);
            return ResponseInfo.from(null);
        }
    }

    @Override
    public final void setAdListener(AdListener listener) {
        try {
            // The listener is stored first, so it is kept even when no client exists or the remote
            // call throws.
            this.adListener = listener;
            AdServiceClient proxy = this.proxy;
            if (proxy != null) {
                proxy.setAdListener(new AdListenerWrapper(listener));
            }
        } catch (RemoteException e) {
            LogUtil.logWarnAtCaller(NPStringFog.decode(""), e);
        }
    }

    @Override
    public final void setManualImpressionsEnabled(boolean z) {
        try {
            AdServiceClient proxy = this.proxy;
            if (proxy != null) {
                proxy.setManualImpressionsEnabled(z);
            }
        } catch (RemoteException e) {
            LogUtil.logWarnAtCaller(NPStringFog.decode(""), e);
        }
    }

    @Override
    public final void show(Activity activity) {
        if (activity == null) {
            LogUtil.logWarn(NPStringFog.decode(""));
        }
        try {
            AdServiceClient proxy = this.proxy;
            if (proxy != null) {
                proxy.showAd(ObjectWrapper.wrap(activity));
            }
        } catch (RemoteException e) {
            LogUtil.logWarnAtCaller(NPStringFog.decode(""), e);
        }
    }

    public final void loadAd(AdConfig4 adRequest, LoadCallback<AdT> listener) {
        try {
            AdServiceClient proxy = this.proxy;
            if (proxy != null) {
                // The tracker is updated before requestAd, so the parameters are already set when
                // the request is sent.
                this.tracker.setRequest(adRequest.getRequestParams());
                proxy.requestAd(converter.convert(context, adRequest), new AdCallbackWrapper<>(listener, this));
            }

        } catch (RemoteException e) {
            LogUtil.logWarnAtCaller(NPStringFog.decode(""), e);
            // On a remote failure the callback gets a LoadError with code 0, while a null client
            // produces no callback at all.
            listener.onLoadFailed(new LoadError(0, NPStringFog.decode(""), "", null, null));
        }
    }
}
