package app.ads.internal;

import android.os.IBinder;

import app.wrapper.ObjectWrapper;

/** An app-open ad: a full-screen manager that the app loads with a callback and then shows. */
public final class AppOpenAd implements BannerAdManager2 {
    private final AdManagerImpl2 manager;

    AppOpenAd(AdManagerImpl2 manager) {
        this.manager = manager;
    }

    @Override
    public IBinder asBinder() {
        return manager.asBinder();
    }

    @Override
    public void setEventListener(AdEventListener listener) {
        manager.setAdListener(listener instanceof AdStateListener ? (AdStateListener) listener : new AdStateListener() {
            @Override
            public IBinder asBinder() {
                return listener.asBinder();
            }

            @Override
            public void onAdOpened() {
                listener.onAdOpened();
            }

            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }
        });
    }

    @Override
    public void show(ObjectWrapper activity) {
        manager.showAd(activity);
    }

    @Override
    public void load(AdRequestParcel request, AdLoadListener listener) {
        manager.loadAdWithListener(request, listener);
    }

    @Override
    public AdResponseInfo getResponseInfo() {
        return manager.getMediationAdapter();
    }
}
