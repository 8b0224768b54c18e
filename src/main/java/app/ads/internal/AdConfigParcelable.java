package app.ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The adapter creator that an app hands to the SDK: it makes the mediation adapters that the server's configuration
 * names by their class. Its proxy names the calls getLocalInterface, hasKey, getSessionBinder and hasKeyStrong.
 */
public interface AdConfigParcelable extends IInterface {
    AdServiceInterface2 getLocalInterface(String className) throws RemoteException;

    boolean hasKey(String className) throws RemoteException;

    AdapterResult getSessionBinder(String className) throws RemoteException;

    boolean hasKeyStrong(String className) throws RemoteException;

    default AdServiceInterface2 createAdapter(String className) throws RemoteException {
        return getLocalInterface(className);
    }

    default boolean canCreateAdapter(String className) throws RemoteException {
        return hasKey(className);
    }

    default AdapterResult createAdapterResult(String className) throws RemoteException {
        return getSessionBinder(className);
    }

    default boolean isWrappedAdapterClass(String className) throws RemoteException {
        return hasKeyStrong(className);
    }
    // the names of the Binder side (CallbackBinderStub)
    default IInterface createInterface(String className) throws RemoteException {
        return getLocalInterface(className);
    }
    default boolean isAvailable(String className) throws RemoteException {
        return hasKey(className);
    }
    default IInterface createAlternateInterface(String className) throws RemoteException {
        return getSessionBinder(className);
    }
    default boolean isAlternateAvailable(String className) throws RemoteException {
        return hasKeyStrong(className);
    }
}
