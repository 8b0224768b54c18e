package app.ads.internal;

import android.os.RemoteException;

/** The ad listener of a banner manager; a custom-rendering listener also takes the requests of custom-rendered ads. */
public interface AdListenerCallback extends AdEventListener {
    default void loadRequest(RequestTask task) {
    }
    /** A load's failure by its error code. */
    default void notifyStatus(int errorCode) throws RemoteException {
        onAdFailedToLoad(ErrorMapper.buildError(errorCode, null, null));
    }
}
