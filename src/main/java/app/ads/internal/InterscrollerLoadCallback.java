package app.ads.internal;

import app.ads.AdErrorInfo;
import app.wrapper.ObjectWrapper;
import d.i.b.e.a.b0.d_2;
import d.i.b.e.a.b0.l_2;

/** A bidding adapter's view ad load (interscroller; banners take it too): its listener gets the ad's view or the error. */
public class InterscrollerLoadCallback implements d_2<l_2> {
    private final CallbackListener listener;

    public InterscrollerLoadCallback(RtbAdapterWrapper wrapper, CallbackListener listener, AdCallback callback) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(l_2 ad) {
        listener.onObjectReceived(ObjectWrapper.wrap(ad.getView()));
    }

    @Override
    public void a(AdErrorInfo error) {
        listener.onError(error.getError());
    }
}
