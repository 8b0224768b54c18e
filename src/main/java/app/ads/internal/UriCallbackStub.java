package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;

import lib.mobile.platform.services.shared.impl.UrlListener;

/** Binder interface of the callback of the signal service's URI calls: the URLs with their signals. */
public interface UriCallbackStub extends UrlListener {
    static UriCallbackStub asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("");
        return local instanceof UriCallbackStub ? (UriCallbackStub) local : () -> binder;
    }
}
