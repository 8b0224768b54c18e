package app.ads.internal;

import android.os.RemoteException;

/** One call on a listener behind Binder, made by a task once the listener is there; callers name it invoke too. */
public interface AdCallback2 {
    void onCallback() throws RemoteException;

    default void invoke() throws RemoteException {
        onCallback();
    }
}
