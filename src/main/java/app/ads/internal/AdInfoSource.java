package app.ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** A native ad's AdChoices info over Binder: its text, and the Binders of its images ({@link AdOverlayListener}). */
public interface AdInfoSource extends IInterface {
    String getVersionName() throws RemoteException;

    List<?> getAdapterBinders() throws RemoteException;
}
