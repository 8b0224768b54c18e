package app.ads.internal;

import android.os.IBinder;

/** Client side of the native ad loader builder in another process. */
public final class AdLoaderProxy extends ProxyBase implements AdLoader4, AdLoaderInterface {
    public AdLoaderProxy(IBinder binder) {
        super(binder, "");
    }
}
