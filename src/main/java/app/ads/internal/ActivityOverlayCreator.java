package app.ads.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/** The ad-overlay creator of the ad module, over Binder: the overlay of the ad activity. */
public class ActivityOverlayCreator extends ProxyBase {
    static final int CREATE_OVERLAY = 2;

    public ActivityOverlayCreator(IBinder binder) {
        super(binder, "");
    }

    public final IBinder createOverlay(ObjectWrapper activity) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, activity);
        Parcel reply = transactAndRead(CREATE_OVERLAY, data);
        IBinder overlay = reply.readStrongBinder();
        reply.recycle();
        return overlay;
    }
}
