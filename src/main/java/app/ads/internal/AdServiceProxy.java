/*
 * Client-side binder proxy for a remote ad service: each call obtains a data parcel, runs a
 * transaction with a fixed code, reads one value from the reply and recycles the reply before
 * returning.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;
import obfuse.NPStringFog;

public final class AdServiceProxy extends ProxyBase implements RemoteAction {

    public AdServiceProxy(IBinder binder) {
        super(binder, NPStringFog.decode(""
                ));
    }

    @Override
    public final ObjectWrapper getObjectWrapper() throws RemoteException {
        Parcel data = obtainData();
        // Transaction code 4 replies with a strong binder, which is turned into an ObjectWrapper
        // interface.
        Parcel reply = transactAndRead(4, data);
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final boolean isEnabled() throws RemoteException {
        Parcel data = obtainData();
        Parcel reply = transactAndRead(8, data);
        boolean enabled = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return enabled;
    }
}
