package app.ads.internal;

import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/** A native ad's image over Binder: its drawable, wrapped. */
public interface RemoteIcon {
    ObjectWrapper getImage() throws RemoteException;
}
