package app.config.flags;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** A listener of the app, across a binder, that hears each event that the engine logs. */
public interface EventHandlerProxy extends IInterface {
    void handleEvent(String origin, String name, Bundle params, long timestamp) throws RemoteException;
}
