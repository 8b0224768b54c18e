package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.ads.wrapper.WrappedObject;
import obfuse.NPStringFog;

public final class RemoteServiceProxy2 extends ProxyBase implements IInterface {
	public RemoteServiceProxy2(IBinder iBinder) {
		super(iBinder, NPStringFog.decode(""));
	}

	public final IBinder createService(WrappedObject objectWrapper, String name, AdConfigParcelable adConfig, int version) {
		Parcel obtainParcel = obtainParcel();
		ParcelHelper.writeParcelable(obtainParcel, objectWrapper);
		obtainParcel.writeString(name);
		ParcelHelper.writeParcelable(obtainParcel, adConfig);
		obtainParcel.writeInt(210890000);
		Parcel transact = transact(1, obtainParcel);
		IBinder readStrongBinder = transact.readStrongBinder();
		transact.recycle();
		return readStrongBinder;
	}
}
