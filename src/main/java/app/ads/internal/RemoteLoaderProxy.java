/*
 * Sends a load request and its callback binder to a remote loader with transaction code 2.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import obfuse.NPStringFog;

public final class RemoteLoaderProxy extends ProxyBase implements IInterface {
    public RemoteLoaderProxy(IBinder iBinder) {
        super(iBinder, NPStringFog.decode(""));
    }

    public final void dispatchRequest(LoadRequestParcel request, LoadRequestCallback callback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, request);
        ParcelUtils.writeStrongBinder(obtainParcel, callback);
        // Uses plain transact and reads no reply; a RemoteException reaches the caller through the
        // throws clause.
        transact(2, obtainParcel);
    }
}
