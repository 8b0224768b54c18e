package app.ads.internal;

import android.os.IBinder;

/** Client side of a RemoteServiceInterface in another process. */
public final class RemoteServiceProxy4 extends ProxyBase implements RemoteServiceInterface {
    public RemoteServiceProxy4(IBinder binder) {
        super(binder, "");
    }
}
