package app.ads.internal;

/**
 * The listeners of a full-screen manager: the app's ad listener and load listener hear the load, its failure, the
 * ad's opening and closing and a failure to show.
 */
public final class ListenerHub {
    private AdStateListener adListener;
    private AdLoadListener loadListener;
    private FullScreenListener fullScreenListener;
    private ServiceInterface metadataListener;
    private AdManagerService videoEventListener;

    public synchronized void setAdListener(AdStateListener adListener) {
        this.adListener = adListener;
    }

    public synchronized AdStateListener getAdListener() {
        return adListener;
    }

    public synchronized void setLoadListener(AdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public synchronized void setFullScreenListener(FullScreenListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
    }

    public synchronized void setAdMetadataListener(ServiceInterface metadataListener) {
        this.metadataListener = metadataListener;
    }

    public synchronized void setVideoEventListener(AdManagerService videoEventListener) {
        this.videoEventListener = videoEventListener;
    }

    public synchronized ServiceInterface getVideoController() {
        return metadataListener;
    }

    public void onAdLoaded() {
        AdStateListener ad;
        AdLoadListener load;
        synchronized (this) {
            ad = adListener;
            load = loadListener;
        }
        if (ad != null) {
            ad.onAdLoaded();
        }
        if (load != null) {
            load.onAdLoaded();
        }
    }

    public void onFailure(AdError error) {
        reportLoadError(error);
    }

    public void reportLoadError(AdError error) {
        AdStateListener ad;
        AdLoadListener load;
        synchronized (this) {
            ad = adListener;
            load = loadListener;
        }
        if (ad != null) {
            ad.onAdFailedToLoad(error);
        }
        if (load != null) {
            load.onAdFailedToLoad(error);
        }
    }

    public void reportShowError(AdError error) {
        AdStateListener ad = getAdListener();
        if (ad != null) {
            ad.onAdFailedToShow(error);
        }
    }

    public void onAdOpened() {
        AdStateListener ad = getAdListener();
        if (ad != null) {
            ad.onAdOpened();
        }
    }

    public void onAdClosed() {
        AdStateListener ad = getAdListener();
        if (ad != null) {
            ad.onAdClosed();
        }
    }
}
