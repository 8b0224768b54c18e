package app.ads.internal;

/**
 * A banner manager's listener emitter: it tells the app's ad listener (the one its loader holds) of the banner's load,
 * failure and ad events, and keeps the app-event listener, the video controller and the format listener.
 */
public final class AdLifecycleListener {
    private BannerAdLoader source;
    private AdEventInfo adInfo;
    private ServiceInterface videoController;
    private Notification2 formatListener;

    /** The loader whose app listener hears the events. */
    public synchronized void setSource(BannerAdLoader source) {
        this.source = source;
    }

    private synchronized AdEventListener target() {
        return source == null ? null : source.listener;
    }

    public void onAdLoaded() {
        AdEventListener listener = target();
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public void onError(AdError error) {
        AdEventListener listener = target();
        if (listener != null) {
            listener.onAdFailedToLoad(error);
        }
    }

    public void onAdClicked() {
        AdEventListener listener = target();
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public synchronized AdEventInfo getAdInfo() {
        return adInfo;
    }

    public synchronized void setAdInfo(AdEventInfo adInfo) {
        this.adInfo = adInfo;
    }

    public synchronized ServiceInterface getVideoController() {
        return videoController;
    }

    public synchronized void setVideoController(ServiceInterface videoController) {
        this.videoController = videoController;
    }

    public synchronized void setAdFormatListener(Notification2 formatListener) {
        this.formatListener = formatListener;
    }
}
