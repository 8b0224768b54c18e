package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;

/** Binder interface of the ad interface of an ad manager; the SDK calls none of its methods here. */
public interface AdInterfaceStub extends IInterface {
    static AdInterfaceStub asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("");
        return local instanceof AdInterfaceStub ? (AdInterfaceStub) local : () -> binder;
    }
}
