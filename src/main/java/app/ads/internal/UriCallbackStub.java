package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;

/** Binder interface of the callback of the signal service's URI calls; the SDK calls none of its methods here. */
public interface UriCallbackStub extends IInterface {
    static UriCallbackStub asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("");
        return local instanceof UriCallbackStub ? (UriCallbackStub) local : () -> binder;
    }
}
