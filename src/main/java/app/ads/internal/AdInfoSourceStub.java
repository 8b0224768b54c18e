package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;

/** The Binder side of {@link AdInfoSource}: its interface of a Binder. */
public final class AdInfoSourceStub {
    private AdInfoSourceStub() {
    }

    public static AdInfoSource asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("");
        return local instanceof AdInfoSource ? (AdInfoSource) local : new AdInfoProxy(binder);
    }
}
