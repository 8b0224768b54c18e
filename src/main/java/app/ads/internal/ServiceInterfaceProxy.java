/*
 * Client-side binder proxy for ServiceInterface. Each method writes its argument into a parcel
 * from the base class and sends it as a transaction with a fixed code: 1 registers a callback, 2
 * sets the state, 3 sends an error.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import obfuse.NPStringFog;

public final class ServiceInterfaceProxy extends ProxyBase implements ServiceInterface {
    public ServiceInterfaceProxy(IBinder iBinder) {
        super(iBinder, NPStringFog.decode(""));
    }

    @Override
    public final void registerCallback(RegisterCallback callback) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeInterface(parcel, callback);
        // Transaction codes must match the numbering on the receiving side; reordering them would
        // send arguments to the wrong handler.
        sendTransaction(1, parcel);
    }

    @Override
    public final void sendMessage(AdError error) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeParcelable(parcel, error);
        sendTransaction(3, parcel);
    }

    @Override
    public final void setState(int state) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(state);
        sendTransaction(2, parcel);
    }
}
