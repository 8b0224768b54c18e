package app.config.flags;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The client side of the install-referrer service: its binder's local interface, else a proxy that calls it. */
public final class RemoteServiceStub {
    public static final String DESCRIPTOR = "app.analytics.referrer.IReferrerService";
    public static final int REQUEST = IBinder.FIRST_CALL_TRANSACTION;

    public static RemoteBundleService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof RemoteBundleService) {
            return (RemoteBundleService) local;
        }
        return new RemoteBundleService() {
            @Override
            public Bundle requestBundle(Bundle request) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeBundle(request);
                    binder.transact(REQUEST, data, reply, 0);
                    reply.readException();
                    return reply.readBundle(RemoteServiceStub.class.getClassLoader());
                } finally {
                    data.recycle();
                    reply.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
