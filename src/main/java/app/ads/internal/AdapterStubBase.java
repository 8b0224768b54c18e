package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;

/** The Binder side of a bidding adapter ({@link AdapterResult}). */
public abstract class AdapterStubBase extends ProtoBase implements AdapterResult {
    protected AdapterStubBase() {
        super("");
    }

    public static AdapterResult asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("");
        return local instanceof AdapterResult ? (AdapterResult) local : new AdServiceProxy5(binder);
    }
}
