package app.ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/** A full-screen ad that its load call hands back loaded (app-open style): load, show on an activity, its response info. */
public interface BannerAdManager2 extends IInterface {
    void setEventListener(AdEventListener listener) throws RemoteException;

    void show(ObjectWrapper activity) throws RemoteException;

    void load(AdRequestParcel request, AdLoadListener listener) throws RemoteException;

    AdResponseInfo getResponseInfo() throws RemoteException;

    default void setListener(AdEventListener listener) throws RemoteException {
        setEventListener(listener);
    }
}
