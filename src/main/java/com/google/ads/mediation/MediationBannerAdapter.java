package com.google.ads.mediation;

import android.app.Activity;
import android.view.View;

import d.i.a.c_2;
import d.i.a.d.b_2;
import d.i.a.d.e_2;
import d.i.a.d.f_2;
import d.i.b.e.k.a.cg;
import d.i.b.e.k.a.mf;

/** A legacy mediation network's banner adapter: it loads a banner of a size in an activity, and gives its view. */
public interface MediationBannerAdapter<NETWORK_EXTRAS extends f_2, SERVER_PARAMETERS extends e_2>
        extends b_2<NETWORK_EXTRAS, SERVER_PARAMETERS> {
    void requestBannerAd(cg listener, Activity activity, SERVER_PARAMETERS serverParameters, c_2 adSize, mf request,
            NETWORK_EXTRAS extras);

    View getBannerView();
}
