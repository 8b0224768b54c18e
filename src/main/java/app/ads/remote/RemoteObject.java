package app.ads.remote;

import android.os.IBinder;
import android.os.IInterface;

/** Binder interface of an object handed to an ad manager; the SDK calls none of its methods here. */
public interface RemoteObject extends IInterface {
    static RemoteObject asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("");
        return local instanceof RemoteObject ? (RemoteObject) local : () -> binder;
    }
}
