package app.ads.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

import app.ads.AdErrorInfo;

/** Hears a mediation network's interstitial: loaded, failed, opened, closed. */
public interface MediationInterstitialListener {
    void onInterstitialAdLoaded(MediationInterstitialAdapter adapter);

    void onInterstitialAdFailedToLoad(MediationInterstitialAdapter adapter, AdErrorInfo error);

    void onInterstitialAdFailedWithCode(MediationInterstitialAdapter adapter, int code);

    void onInterstitialAdOpened(MediationInterstitialAdapter adapter);

    void onInterstitialAdClosed(MediationInterstitialAdapter adapter);
}
