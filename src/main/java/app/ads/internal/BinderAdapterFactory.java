package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;

/** The Binder side of {@link AdAdapter}: its interface of a Binder. */
public final class BinderAdapterFactory {
    private BinderAdapterFactory() {
    }

    public static AdAdapter asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("");
        return local instanceof AdAdapter ? (AdAdapter) local : new RemoteAdapterProxy(binder);
    }
}
