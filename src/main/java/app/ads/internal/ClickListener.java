package app.ads.internal;

import android.os.RemoteException;

/** The app's listener of a native ad's click gestures ({@link ClickTracker}): a gesture, and the end of a pending one. */
public interface ClickListener extends ClickCallback {
    void onReset() throws RemoteException;
}
