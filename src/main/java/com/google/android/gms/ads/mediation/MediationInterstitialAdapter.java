package com.google.android.gms.ads.mediation;

/** A mediation network's interstitial adapter: it shows its interstitial. */
public interface MediationInterstitialAdapter extends MediationAdapter {
    void showInterstitial();
}
