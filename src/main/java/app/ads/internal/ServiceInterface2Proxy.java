package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;

/** Client side of a ServiceInterface2 in another process. */
public final class ServiceInterface2Proxy extends ProxyBase implements ServiceInterface2 {
    public ServiceInterface2Proxy(IBinder binder) {
        super(binder, "");
    }

    @Override
    public void registerCallback(ServiceCallback callback, String name) {
        Parcel data = obtainData();
        ParcelUtils.writeStrongInterface(data, callback);
        data.writeString(name);
        transactAndRecycle(1, data);
    }
}
