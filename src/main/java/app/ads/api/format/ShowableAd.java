package app.ads.api.format;

import android.app.Activity;

import app.ads.api.AdListener;
import app.ads.api.ResponseInfo;

/** A full-screen ad that an app loads and then shows on an activity (interstitial, rewarded). */
public abstract class ShowableAd {
    public abstract ResponseInfo getResponseInfo();

    public abstract void setAdListener(AdListener listener);

    public abstract void setManualImpressionsEnabled(boolean enabled);

    public abstract void show(Activity activity);
}
