package app.ads.internal;

import android.os.IBinder;

/** Client side of the signal service in another process. */
public final class AdSignalsResultProxy extends ProxyBase implements ServiceInterface {
    public AdSignalsResultProxy(IBinder binder) {
        super(binder, "");
    }
}
