package app.ads.internal;

import android.os.IBinder;

/** Client side of an AdCallbackInterface in another process. */
public final class AdCallbackProxy2 extends ProxyBase implements AdCallbackInterface {
    public AdCallbackProxy2(IBinder binder) {
        super(binder, "");
    }
}
