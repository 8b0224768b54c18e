package app.ads.internal;

import android.os.IBinder;

/** Client side of a correlation callback in another process. */
public class CallbackBinder extends ProxyBase {
    public CallbackBinder(IBinder binder) {
        super(binder, "");
    }
}
