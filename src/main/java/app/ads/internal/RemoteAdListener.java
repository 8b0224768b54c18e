package app.ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

/** Binder interface of an ad's remote listener of load failures: by the error, and by its code. */
public interface RemoteAdListener extends IInterface {
    void onAdFailedWithError(AdError error) throws RemoteException;
    void onAdFailedWithCode(int errorCode) throws RemoteException;
}
