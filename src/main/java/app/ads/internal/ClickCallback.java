package app.ads.internal;

import android.os.RemoteException;

/** Hears a native ad's click gesture as the ad's script reports it: the gesture's value. */
public interface ClickCallback {
    void onEvent(String value) throws RemoteException;
}
