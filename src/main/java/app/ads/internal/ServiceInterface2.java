package app.ads.internal;

import android.os.IInterface;

/** Binder interface of a service that takes a named callback. */
public interface ServiceInterface2 extends IInterface {
    void registerCallback(ServiceCallback callback, String name);
}
