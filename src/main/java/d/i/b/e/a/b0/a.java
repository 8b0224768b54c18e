package d.i.b.e.a.b0;

import android.content.Context;

import java.util.List;

import app.ads.AdErrorInfo;
import app.ads.internal.AdError;

/**
 * A mediation network's adapter (obfuscated name of the SDK's Adapter): the SDK initializes it with the formats and
 * server parameters that its configuration names, then loads ads through it. A format that the adapter does not load
 * fails its load.
 */
public abstract class a {
    public abstract void initialize(Context context, b callback, List<j_2> configurations);

    public abstract x getVersionInfo();

    public abstract x getSDKVersionInfo();

    public void loadBannerAd(h_2 configuration, d_2<?> callback) {
        unsupported(callback);
    }

    public void loadInterscrollerAd(h_2 configuration, d_2<?> callback) {
        unsupported(callback);
    }

    public void loadInterstitialAd(n_2 configuration, d_2<?> callback) {
        unsupported(callback);
    }

    public void loadNativeAd(p_2 configuration, d_2<?> callback) {
        unsupported(callback);
    }

    public void loadRewardedAd(s configuration, d_2<?> callback) {
        unsupported(callback);
    }

    public void loadRewardedInterstitialAd(s configuration, d_2<?> callback) {
        unsupported(callback);
    }

    private void unsupported(d_2<?> callback) {
        callback.a(new AdErrorInfo(new AdError(7, getClass().getName() + " does not load this format", "app.ads", null, null)));
    }
}
