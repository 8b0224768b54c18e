package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/** The ad-manager creator of the ad module, over Binder: a banner or full-screen manager for a size and ad unit. */
public class CreatorApi extends ProxyBase {
    static final int NEW_AD_MANAGER = 1;

    public CreatorApi(IBinder binder) {
        super(binder, "");
    }

    public final IBinder newAdManager(ObjectWrapper context, AdSizeParcel size, String adUnitId, AdConfigParcelable adapterCreator, int version, int type) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, context);
        ParcelUtils.writeParcelable(data, size);
        data.writeString(adUnitId);
        ParcelUtils.writeInterface(data, adapterCreator);
        data.writeInt(version);
        data.writeInt(type);
        Parcel reply = transactAndRead(NEW_AD_MANAGER, data);
        IBinder manager = reply.readStrongBinder();
        reply.recycle();
        return manager;
    }
}
