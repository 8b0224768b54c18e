package com.google.ads.mediation;

import android.app.Activity;

import d.i.a.d.b_2;
import d.i.a.d.e_2;
import d.i.a.d.f_2;
import d.i.b.e.k.a.cg;
import d.i.b.e.k.a.mf;

/** A legacy mediation network's interstitial adapter: it loads an interstitial in an activity, and shows it. */
public interface MediationInterstitialAdapter<NETWORK_EXTRAS extends f_2, SERVER_PARAMETERS extends e_2>
        extends b_2<NETWORK_EXTRAS, SERVER_PARAMETERS> {
    void requestInterstitialAd(cg listener, Activity activity, SERVER_PARAMETERS serverParameters, mf request,
            NETWORK_EXTRAS extras);

    void showInterstitial();
}
