package app.ads.internal;

import android.os.IInterface;

/** A native ad loader: it loads a native ad of its ad unit for a request, and tells the listener. */
public interface AdLoaderInterface extends IInterface {
    default boolean loadAd(AdRequestParcel request, NativeAdCallback callback) {
        return false;
    }
}
