package app.ads.internal;

/** A bidding adapter's banner load: as a view ad's ({@link InterscrollerLoadCallback}). */
public final class RtbBannerLoadCallback extends InterscrollerLoadCallback {
    public RtbBannerLoadCallback(RtbAdapterWrapper wrapper, CallbackListener listener, AdCallback callback) {
        super(wrapper, listener, callback);
    }
}
