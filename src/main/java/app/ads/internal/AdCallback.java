package app.ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The listener of a mediation adapter's ad, over Binder: the ad's load, readiness, failure, opening, closing, click,
 * impression, leaving the app, app events, keywords, ad info, template ads, pause and resume, video play, pause and end,
 * and later errors. A listener implements the callbacks it forwards ({@link AdListenerAdapter}).
 */
public interface AdCallback extends IInterface {
    default void onAdLoaded() throws RemoteException {
    }

    default void onAdReady() throws RemoteException {
    }

    default void onAdFailed(AdError error) throws RemoteException {
        onAdFailedToLoad(error);
    }

    default void onAdFailedToLoad(AdError error) throws RemoteException {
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
        onAdFailedWithMessage(code, message);
    }

    default void onAdFailedWithMessage(int code, String message) throws RemoteException {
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

    default void onAdLeftApplication() throws RemoteException {
    }

    default void onAdImpression() throws RemoteException {
    }

    default void onAdStateChanged(int state) throws RemoteException {
    }

    default void onKeywordReceived(ParcelableKeyword keyword) throws RemoteException {
    }

    default void onAdInfo(AdInfoParcel info) throws RemoteException {
    }

    default void onTemplateAd(TemplateAd ad, String templateId) throws RemoteException {
    }

    /** The ad's host paused or resumed it. */
    default void onPause() throws RemoteException {
    }

    default void onResume() throws RemoteException {
    }

    default void onVideoPlay() throws RemoteException {
    }

    default void onVideoPause() throws RemoteException {
    }

    default void onVideoEnd() throws RemoteException {
    }

    /** An error of the ad after its load (its message, or the error). */
    default void reportErrorMessage(String message) throws RemoteException {
    }

    default void reportError(AdError error) throws RemoteException {
    }
}
