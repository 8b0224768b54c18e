package app.ads.internal;

import android.os.RemoteException;

/** Hears how an overlay page's load ended ({@link AdOverlayController}): no error, or the error. */
public interface OverlayResultListener {
    void onFinished(AdError error) throws RemoteException;
}
