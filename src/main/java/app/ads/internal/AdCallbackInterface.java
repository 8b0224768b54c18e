package app.ads.internal;

import android.os.IInterface;

import app.wrapper.ObjectWrapper;

/** Binder interface of a mediated rewarded ad's listener: each callback names the adapter; a listener implements those it forwards. */
public interface AdCallbackInterface extends IInterface {
    default void onInitialized(ObjectWrapper adapter) {
    }
    default void onLoadFailed(ObjectWrapper adapter, int errorCode) {
    }
    default void onLoaded(ObjectWrapper adapter) {
    }
    default void onOpened(ObjectWrapper adapter) {
    }
    default void onStarted(ObjectWrapper adapter) {
    }
    default void onClosed(ObjectWrapper adapter) {
    }
    default void onKeywordReceived(ObjectWrapper adapter, ParcelableKeyword keyword) {
    }
    default void onLeftApplication(ObjectWrapper adapter) {
    }
    default void onInitializationFailed(ObjectWrapper adapter, int errorCode) {
    }
    default void onCompleted(ObjectWrapper adapter) {
    }
    default void onMetadataChanged(ObjectWrapper adapter) {
    }
}
