package app.ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** A loaded ad's response info over Binder: its id, and the Binders of its adapters' responses. */
public interface AdInfoSource extends IInterface {
    String getVersionName() throws RemoteException;

    List<?> getAdapterBinders() throws RemoteException;
}
