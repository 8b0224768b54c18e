package com.google.android.gms.ads.mediation.rtb;

import d.i.b.e.a.b0.a;
import d.i.b.e.a.b0.d_2;
import d.i.b.e.a.b0.h_2;
import d.i.b.e.a.b0.n_2;
import d.i.b.e.a.b0.p_2;
import d.i.b.e.a.b0.s;

/**
 * A bidding network's adapter: it collects the signals of its formats for the ad request, then loads the ad its bid
 * won. A format it does not load by bid loads as the adapter's own load would (which fails a format it lacks).
 */
public abstract class RtbAdapter extends a {
    public abstract void collectSignals(d.i.b.e.a.b0.z.a signalData, SignalCallbacks callback);

    public void loadRtbBannerAd(h_2 configuration, d_2<?> callback) {
        loadBannerAd(configuration, callback);
    }

    public void loadRtbInterscrollerAd(h_2 configuration, d_2<?> callback) {
        loadInterscrollerAd(configuration, callback);
    }

    public void loadRtbInterstitialAd(n_2 configuration, d_2<?> callback) {
        loadInterstitialAd(configuration, callback);
    }

    public void loadRtbNativeAd(p_2 configuration, d_2<?> callback) {
        loadNativeAd(configuration, callback);
    }

    public void loadRtbRewardedAd(s configuration, d_2<?> callback) {
        loadRewardedAd(configuration, callback);
    }

    public void loadRtbRewardedInterstitialAd(s configuration, d_2<?> callback) {
        loadRewardedInterstitialAd(configuration, callback);
    }
}
