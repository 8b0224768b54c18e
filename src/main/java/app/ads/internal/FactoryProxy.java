package app.ads.internal;

import android.os.IBinder;

/** Client side of an AdLoaderBuilder in another process. */
public final class FactoryProxy extends ProxyBase implements AdLoaderBuilder {
    public FactoryProxy(IBinder binder) {
        super(binder, "");
    }
}
