package lib.mobile.platform.services.shared.impl;

import android.os.IInterface;
import android.os.RemoteException;

/** Hears the query signals of a signal request, or why there are none. */
public interface AdRequestListener extends IInterface {
    void onSuccess(String signals) throws RemoteException;

    void onFailure(String error) throws RemoteException;
}
