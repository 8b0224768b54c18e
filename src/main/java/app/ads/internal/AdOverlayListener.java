package app.ads.internal;

import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/**
 * A native ad's image over Binder: its drawable (wrapped, when the SDK loaded it), its address, its scale and its size
 * in pixels. Its proxy ({@link ServiceProxy2}) names them getIcon, getUri, getRatio, getVersion and getStatus; the
 * image wrappers call them by the names that follow.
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
