package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;

/** Binder interface of the custom-render listener of an ad manager; the SDK calls none of its methods here. */
public interface RenderListenerStub extends IInterface {
    static RenderListenerStub asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("");
        return local instanceof RenderListenerStub ? (RenderListenerStub) local : () -> binder;
    }
}
