package app.ads.internal;

import android.os.RemoteException;

import d.i.b.e.h.a;

/**
 * The listener of a rewarded video adapter, over Binder: each event names the adapter (wrapped) that sent it.
 */
public interface AdCallbackInterface extends android.os.IInterface {
    void onInitialized(a adapter) throws RemoteException;

    void onLoadFailed(a adapter, int errorCode) throws RemoteException;

    void onLoaded(a adapter) throws RemoteException;

    void onOpened(a adapter) throws RemoteException;

    void onStarted(a adapter) throws RemoteException;

    void onClosed(a adapter) throws RemoteException;

    void onKeywordReceived(a adapter, ParcelableKeyword keyword) throws RemoteException;

    void onLeftApplication(a adapter) throws RemoteException;

    void onInitializationFailed(a adapter, int errorCode) throws RemoteException;

    void onCompleted(a adapter) throws RemoteException;

    void onMetadataChanged(a adapter) throws RemoteException;
}
