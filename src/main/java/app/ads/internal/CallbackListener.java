package app.ads.internal;

import android.os.IInterface;

import app.wrapper.ObjectWrapper;

/**
 * Binder interface of a bidding adapter's view-ad callback: the rendered view, a failure message or error, and the
 * ad that a view ad hands on. Its proxy names the error call dispatchCallback; a callback implements those it takes.
 */
public interface CallbackListener extends IInterface {
    void dispatchCallback(AdError error);
    default void onError(AdError error) {
        dispatchCallback(error);
    }
    default void onObjectReceived(ObjectWrapper view) {
    }
    default void onMessageReceived(String message) {
    }
    default void onCallbackReceived(IInterface ad) {
    }
}
