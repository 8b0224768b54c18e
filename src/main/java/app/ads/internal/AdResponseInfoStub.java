package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;

/** The Binder side of {@link AdResponseInfo}: its interface of a Binder. */
public final class AdResponseInfoStub {
    private AdResponseInfoStub() {
    }

    public static AdResponseInfo asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("");
        return local instanceof AdResponseInfo ? (AdResponseInfo) local : new ServiceProxy(binder);
    }
}
