/*
 * Binder proxy that asks a remote service to create another service and returns the binder it
 * replies with.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.wrapper.ObjectWrapper;
import obfuse.NPStringFog;

public final class RemoteServiceProxy2 extends ProxyBase implements IInterface {
	public RemoteServiceProxy2(IBinder iBinder) {
		super(iBinder, NPStringFog.decode(""));
	}

	public final IBinder createService(ObjectWrapper objectWrapper, String name, AdConfigParcelable adConfig, int version) {
		Parcel obtainParcel = obtainParcel();
		// Arguments are written in the order the remote side reads them: the wrapper, the name,
		// the config and then the constant int. Transaction code 1 selects the call.
		ParcelUtils.writeParcelable(obtainParcel, objectWrapper);
		obtainParcel.writeString(name);
		ParcelUtils.writeParcelable(obtainParcel, adConfig);
		obtainParcel.writeInt(210890000);
		Parcel transact = transact(1, obtainParcel);
		IBinder readStrongBinder = transact.readStrongBinder();
		// The reply parcel is recycled only after the binder has been read from it.
		transact.recycle();
		return readStrongBinder;
	}
}
