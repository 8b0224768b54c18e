package app.ads.internal;

import android.os.IBinder;

/** Client side of the ad module's configuration service; the SDK calls none of its methods here. */
public final class ConfigServiceProxy extends ProxyBase {
    public ConfigServiceProxy(IBinder binder) {
        super(binder, "");
    }
}
