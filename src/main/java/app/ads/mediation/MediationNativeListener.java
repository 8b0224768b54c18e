package app.ads.mediation;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

import app.ads.AdErrorInfo;
import app.ads.formats.AdResponseInfo;

/** Hears a mediation network's native ad: its data and info, loaded, ready, failed, clicked, closed, app events. */
public interface MediationNativeListener {
    void onNativeAdDataReceived(MediationNativeAdapter adapter, MediationAdData data);

    void onNativeAdInfoReceived(MediationNativeAdapter adapter, AdResponseInfo info);

    void onNativeAdLoaded(MediationNativeAdapter adapter);

    void onNativeAdReady(MediationNativeAdapter adapter);

    void onNativeAdFailedToLoad(MediationNativeAdapter adapter, AdErrorInfo error);

    void onNativeAdClicked(MediationNativeAdapter adapter);

    void onNativeAdClosed(MediationNativeAdapter adapter);

    void onNativeAdAppEvent(MediationNativeAdapter adapter, AdResponseInfo info, String data);
}
