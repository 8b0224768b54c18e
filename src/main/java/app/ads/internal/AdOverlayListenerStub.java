package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;

/** The Binder side of {@link AdOverlayListener}: its interface of a Binder. */
public final class AdOverlayListenerStub {
    private AdOverlayListenerStub() {
    }

    public static AdOverlayListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("");
        return local instanceof AdOverlayListener ? (AdOverlayListener) local : new ServiceProxy2(binder);
    }
}
