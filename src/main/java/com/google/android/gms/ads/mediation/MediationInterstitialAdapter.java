package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

import app.ads.mediation.MediationInterstitialListener;
import d.i.b.e.k.a.mf;

/** A mediation network's interstitial adapter: it loads an interstitial for a request, and shows it. */
public interface MediationInterstitialAdapter extends MediationAdapter {
    void requestInterstitialAd(Context context, MediationInterstitialListener listener, Bundle serverParameters,
            mf request, Bundle extras);

    void showInterstitial();
}
