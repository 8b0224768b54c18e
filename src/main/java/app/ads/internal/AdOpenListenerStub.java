package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;

/** The Binder side of an ad's open listener that a native ad takes: its interface of a Binder. */
public final class AdOpenListenerStub {
    private AdOpenListenerStub() {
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
