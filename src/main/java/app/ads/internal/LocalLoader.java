package app.ads.internal;

import android.content.Context;

/** Loads the bundled implementation of an app-open (full-screen, loaded then shown) ad. */
public final class LocalLoader {
    private LocalLoader() {
    }

    public static BannerAdManager2 load(Context context, String adUnitId, AdConfigParcelable adapterCreator) {
        return new AppOpenAd((AdManagerImpl2) LocalAdModule.newAdManager(context, new AdSizeParcel(), adUnitId, adapterCreator));
    }
}
