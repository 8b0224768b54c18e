package app.ads.internal;

import android.os.RemoteException;

/** An adapter's initialization outcome as the SDK's initializer receives it. */
public interface InitializationCallback extends AdMetadata {
    void onInitializationSucceeded() throws RemoteException;

    void onInitializationFailed(String error) throws RemoteException;

    @Override
    default android.os.IBinder asBinder() {
        return null;
    }
}
