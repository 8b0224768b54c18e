package app.ads.internal;

import android.os.RemoteException;

/** A result behind Binder that an ad hands to its reports and tracking URLs: its code and its text. */
public interface ResultInfo {
    int getCode() throws RemoteException;

    String getDescription() throws RemoteException;

    default String getMessage() throws RemoteException {
        return getDescription();
    }
}
