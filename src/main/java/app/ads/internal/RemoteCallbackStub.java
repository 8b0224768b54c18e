package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;

/** The Binder side of the ad that a view-ad callback receives: its interface of a Binder. */
public final class RemoteCallbackStub {
    private RemoteCallbackStub() {
    }

    public static IInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("");
        return local != null ? local : new Proxy(binder);
    }

    static final class Proxy extends ProxyBase {
        Proxy(IBinder binder) {
            super(binder, "");
        }
    }
}
