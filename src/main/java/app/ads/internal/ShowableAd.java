package app.ads.internal;

import android.app.Activity;

/** A loaded full-screen ad: it shows once, on an activity. */
public interface ShowableAd {
    AdResponseInfo getResponseInfo();

    LifecycleEmitter getLifecycle();

    boolean isShown();

    void show(boolean immersive, Activity activity);
}
