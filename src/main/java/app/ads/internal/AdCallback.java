package app.ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The listener of a mediation adapter's ad, over Binder: the ad's load, readiness, failure, opening, closing, click
 * and app events. A listener implements the callbacks it forwards.
 */
public interface AdCallback extends IInterface {
    default void onAdLoaded() throws RemoteException {
    }

    default void onAdReady() throws RemoteException {
    }

    default void onAdFailed(AdError error) throws RemoteException {
    }

    default void onAdFailedWithCode(int code) throws RemoteException {
    }

    default void onAdFailedToLoad(int code) throws RemoteException {
        onAdFailedWithCode(code);
    }

    default void onAdFailedToLoadWithError(AdError error) throws RemoteException {
        onAdFailed(error);
    }

    default void onAdFailedToLoadWithMessage(int code, String message) throws RemoteException {
    }

    default void onAdFailedToLoadWithDetails(int code, String domain) throws RemoteException {
        onAdFailedToLoadWithMessage(code, domain);
    }

    /** The search-style ad's names of the failure and readiness calls. */
    default void onError(AdError error) throws RemoteException {
        onAdFailed(error);
    }

    default void onErrorCode(int code) throws RemoteException {
        onAdFailedToLoad(code);
    }

    default void onContentReady() throws RemoteException {
        onAdLoaded();
    }

    default void onAdOpened() throws RemoteException {
    }

    default void onAdClosed() throws RemoteException {
    }

    default void onAdClicked() throws RemoteException {
    }

    default void onAppEvent(String name, String data) throws RemoteException {
    }

    default void onNativeAppEvent(String responseData, String data) throws RemoteException {
    }
}
