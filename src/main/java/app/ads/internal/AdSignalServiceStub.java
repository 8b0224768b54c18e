package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;

/** The Binder side of {@link AdSignalService}: its interface of a module's Binder. */
public final class AdSignalServiceStub {
    private AdSignalServiceStub() {
    }

    public static AdSignalService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("");
        return local instanceof AdSignalService ? (AdSignalService) local : new AdSignalServiceProxy(binder);
    }
}
