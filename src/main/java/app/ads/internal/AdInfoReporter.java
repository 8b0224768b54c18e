/*
 * Connects an ad loader's show, hide and report callbacks to an ads service. fetchIdentifier must
 * run first to fill adIdentifier, which onShown then passes to the service to open the ad in the
 * view's context. Shown and hidden events switch the loader's active flag. reportEvent forwards a
 * result's code and message to the service, but only when the service says it is available.
 */
package app.ads.internal;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import obfuse.NPStringFog;

public final class AdInfoReporter implements LifecycleListener, ReportListener {
    public final AdLoader adLoader;
    public final View view;
    /**
     * Stays null until fetchIdentifier runs, and while it is null onShown skips opening the ad.
     */
    public String adIdentifier;
    public final Context context;
    public final AdsService adsService;
    public final DefaultValueConstants adFormat;

    public AdInfoReporter(AdLoader adLoader, Context context, AdsService adsService, View view, DefaultValueConstants adFormat) {
        this.adLoader = adLoader;
        this.context = context;
        this.adsService = adsService;
        this.view = view;
        this.adFormat = adFormat;
    }

    @Override
    public final void reportEvent(ResultInfo resultHolder, String unused, String unused2) {
        if (this.adsService.isAvailable(this.context)) {
            try {
                AdsService adsService = this.adsService;
                Context context = this.context;
                // The identifier sent here is fetched from the service on each call; it is not the
                // stored adIdentifier.
                adsService.sendReport(context, adsService.getIdentifier(context), this.adLoader.getLoaderId(), resultHolder.getCode(), resultHolder.getMessage());
            } catch (RemoteException e) {
                // A failed remote call is only logged, so reportEvent never throws RemoteException
                // to its caller.
                LogUtil.logWarnWithThrowable(NPStringFog.decode(""), e);
            }
        }
    }

    @Override
    public final void onHidden() {
        this.adLoader.setActive(false);
    }

    @Override
    public final void onShown() {
        View view2 = this.view;
        if (!(view2 == null || this.adIdentifier == null)) {
            this.adsService.openAd(view2.getContext(), this.adIdentifier);
        }
        // The loader is marked active even when openAd was skipped.
        this.adLoader.setActive(true);
    }

    @Override
    public final void fetchIdentifier() {
        // String.valueOf turns a null id from the service into the text "null", so the suffix is
        // always appended to a non-null string.
        String identifier = String.valueOf(this.adIdentifier = this.adsService.fetchAdId(this.context));
        // The suffix appended to the identifier depends on the ad format.
        String suffix;
        if (this.adFormat == DefaultValueConstants.DEFAULT_FORMAT) {
            suffix = NPStringFog.decode("");
        } else {
            suffix = NPStringFog.decode("");
        }
        this.adIdentifier = suffix.length() != 0 ? identifier.concat(suffix) : new String(identifier);
    }

    @Override
    public final void onCreated() {
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onStopped() {
    }

    @Override
    public final void onDestroyed() {
    }
}
