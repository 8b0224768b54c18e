package app.ads.internal;

import android.os.RemoteException;

/** An ad video's controller, told of the video's start, pause and end (AdLifecycleProxy). */
public interface PlaybackController {
    void notifyStart() throws RemoteException;

    void notifyPause() throws RemoteException;

    void notifyEnd() throws RemoteException;
}
