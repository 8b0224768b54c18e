package app.ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/** The creator of the signal service, in the services app's ad module. */
public interface AdSignalService extends IInterface {
    ServiceInterface create(ObjectWrapper context, AdConfigParcelable adapterCreator, int version) throws RemoteException;
}
