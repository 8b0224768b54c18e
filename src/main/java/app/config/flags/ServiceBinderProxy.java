package app.config.flags;

import android.os.IBinder;

import obfuse.NPStringFog;

public final class ServiceBinderProxy extends BinderProxy implements ServiceInterface {
    public ServiceBinderProxy(IBinder iBinder) {
        super(iBinder, NPStringFog.decode(""));
    }
}
