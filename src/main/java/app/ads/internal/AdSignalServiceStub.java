package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/** The Binder side of {@link AdSignalService}: its interface of a module's Binder. */
public final class AdSignalServiceStub {
    private AdSignalServiceStub() {
    }

    public static AdSignalService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("");
        return local instanceof AdSignalService ? (AdSignalService) local : new Proxy(binder);
    }

    static final class Proxy extends ProxyBase implements AdSignalService {
        Proxy(IBinder binder) {
            super(binder, "");
        }

        @Override
        public ServiceInterface create(ObjectWrapper context, AdConfigParcelable adapterCreator, int version) throws RemoteException {
            Parcel data = obtainData();
            ParcelUtils.writeInterface(data, context);
            ParcelUtils.writeInterface(data, adapterCreator);
            data.writeInt(version);
            Parcel reply = transactAndRead(1, data);
            ServiceInterface service = ServiceStub2.asInterface(reply.readStrongBinder());
            reply.recycle();
            return service;
        }
    }
}
