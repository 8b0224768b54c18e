package app.ads.mediation;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

import app.ads.AdErrorInfo;

/** Hears a mediation network's banner: loaded, ready, failed, opened, closed, app events. */
public interface MediationBannerListener {
    void onBannerAdLoaded(MediationBannerAdapter adapter);

    void onBannerAdReady(MediationBannerAdapter adapter);

    void onBannerAdFailedToLoad(MediationBannerAdapter adapter, AdErrorInfo error);

    void onBannerAdOpened(MediationBannerAdapter adapter);

    void onBannerAdClosed(MediationBannerAdapter adapter);

    void onBannerAppEvent(MediationBannerAdapter adapter, String name, String data);
}
