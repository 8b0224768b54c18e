/*
 * Client-side binder proxy that forwards two calls to a remote object: code 1 returns a wrapped
 * binder and code 2 returns a boolean. Each call sends a fresh request parcel, reads one value
 * from the reply and recycles the reply before returning that value.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import app.wrapper.ObjectWrapper;

import obfuse.NPStringFog;

public final class AdInfoProxy2 extends ProxyBase implements AdDisplayListener {

    public AdInfoProxy2(IBinder iBinder) {
        super(iBinder, NPStringFog.decode(""));
    }

    @Override
    public final ObjectWrapper fetchAdInfo() {
        Parcel transactAndRead = invokeRemote(1, obtainRequestParcel());
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(transactAndRead.readStrongBinder());
        // The reply is recycled only after its single value has been read, so nothing reads from a
        // released parcel.
        transactAndRead.recycle();
        return asInterface;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() {
        Parcel transactAndRead = invokeRemote(2, obtainRequestParcel());
        boolean readBoolean = ParcelUtils.readBoolean(transactAndRead);
        transactAndRead.recycle();
        return readBoolean;
    }
}
