/*
 * Adapts overlay ad events to the wrapped listener. Clicks and loads are only logged, and
 * impressions do nothing. Load failures and closes are logged and then forwarded through the
 * wrapped object.
 */
package app.ads.internal;

import app.client.webview.overlay.AdEventListener;

import com.google.android.gms.internal.ads.zzasz;

import obfuse.NPStringFog;

public final class ActivityListenerWrapper
implements AdEventListener {
    public final zzasz listener;

    public ActivityListenerWrapper(zzasz adapter) {
        this.listener = adapter;
    }

    @Override
    public final void onAdClicked() {
        LogUtil.logDebug(NPStringFog.decode(""));
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdLoaded() {
        LogUtil.logDebug(NPStringFog.decode(""));
    }

    @Override
    public final void onAdFailedToLoad(int n) {
        LogUtil.logDebug(NPStringFog.decode(""));
        zzasz target = this.listener;
        // The failure code n is not passed on; the wrapped object is handed back to the result of
        // its own static accessor.
        zzasz.a(target).q(target);
    }

    @Override
    public final void onAdClosed() {
        LogUtil.logDebug(NPStringFog.decode(""));
        zzasz target = this.listener;
        zzasz.a(target).s(target);
    }
}
