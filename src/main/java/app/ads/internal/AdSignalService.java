package app.ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/** The creator of the signal service, in the services app's ad module; its proxy names the call fetchSignals. */
public interface AdSignalService extends IInterface {
    AdSignalsResult fetchSignals(ObjectWrapper context, AdConfigParcelable adapterCreator, int version) throws RemoteException;

    default ServiceInterface create(ObjectWrapper context, AdConfigParcelable adapterCreator, int version) throws RemoteException {
        return (ServiceInterface) fetchSignals(context, adapterCreator, version);
    }
}
