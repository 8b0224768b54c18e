package app.ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/**
 * Binder interface of an ad's media content: its main image and whether it has video. The client side asks these two
 * (getObjectWrapper, isEnabled); a service implements the other calls it supports.
 */
public interface RemoteAction extends IInterface {
    ObjectWrapper getObjectWrapper() throws RemoteException;
    boolean isEnabled() throws RemoteException;
    default float getPrimaryValue() {
        return 0;
    }
    default void setWrappedObject(ObjectWrapper image) {
    }
    default IInterface getWrappedObject() {
        return null;
    }
    default float getSecondaryValue() {
        return 0;
    }
    default float getTertiaryValue() {
        return 0;
    }
    default IInterface getRemoteInterface() {
        return null;
    }
    default boolean hasContent() {
        return false;
    }
    default void setServiceProxy(AdServiceProxy3 proxy) {
    }
}
