package app.ads.internal;

import android.os.RemoteException;

/** Gives an ad's video playback controller over Binder (AdLifecycleProxy). */
public interface ControllerProvider {
    PlaybackController getController() throws RemoteException;
}
