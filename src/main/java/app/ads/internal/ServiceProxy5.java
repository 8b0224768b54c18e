package app.ads.internal;

import android.os.IBinder;

/** Client side of a ServiceInterface in another process. */
public final class ServiceProxy5 extends ProxyBase implements ServiceInterface {
    public ServiceProxy5(IBinder binder) {
        super(binder, "");
    }
}
