package app.ads.internal;

import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/**
 * Binder interface of a native ad's image: its drawable, URI, scale, width and height. Its proxy names the calls
 * getIcon, getUri, getRatio, getVersion and getStatus; the image's callers use the other names.
 */
public interface AdOverlayListener extends IInterface {
    ObjectWrapper getIcon() throws RemoteException;
    Uri getUri() throws RemoteException;
    double getRatio() throws RemoteException;
    int getVersion() throws RemoteException;
    int getStatus() throws RemoteException;
    default ObjectWrapper getImageWrapper() throws RemoteException {
        return getIcon();
    }
    default Uri getImageUri() throws RemoteException {
        return getUri();
    }
    default double getImageScale() throws RemoteException {
        return getRatio();
    }
    default int getWidth() throws RemoteException {
        return getVersion();
    }
    default int getHeight() throws RemoteException {
        return getStatus();
    }
}
