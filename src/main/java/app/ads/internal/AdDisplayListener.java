package app.ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/**
 * Binder interface of a mediated view ad: its view and whether it draws its own effect. Its proxy names the calls
 * fetchAdInfo and isLimitAdTrackingEnabled; the renderer uses getView and hasOverlay.
 */
public interface AdDisplayListener extends IInterface {
    ObjectWrapper fetchAdInfo();
    boolean isLimitAdTrackingEnabled();
    default ObjectWrapper getView() throws RemoteException {
        return fetchAdInfo();
    }
    default boolean hasOverlay() throws RemoteException {
        return isLimitAdTrackingEnabled();
    }
}
