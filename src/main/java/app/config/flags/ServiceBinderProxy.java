package app.config.flags;

import app.ads.internal.ProxyBase;
import android.os.IBinder;

import obfuse.NPStringFog;

public final class ServiceBinderProxy extends ProxyBase implements ServiceInterface {
    public ServiceBinderProxy(IBinder iBinder) {
        super(iBinder, NPStringFog.decode(""));
    }
}
