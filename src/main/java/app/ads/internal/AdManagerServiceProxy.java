package app.ads.internal;

import android.os.IBinder;

/** Client side of an AdManagerService in another process. */
public final class AdManagerServiceProxy extends ProxyBase implements AdManagerService {
    public AdManagerServiceProxy(IBinder binder) {
        super(binder, "");
    }
}
