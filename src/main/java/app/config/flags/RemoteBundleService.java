package app.config.flags;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** The app store's install-referrer service: it answers a request bundle with the referrer of the app's install. */
public interface RemoteBundleService extends IInterface {
    Bundle requestBundle(Bundle request) throws RemoteException;
}
