package app.api.internal;

import android.os.RemoteException;

/** The body of a task-style call. */
public interface RemoteCall<A, T> {
    void accept(A client, T source) throws RemoteException;
}
