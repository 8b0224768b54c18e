package app.ads.internal;

import android.net.Uri;
import android.os.RemoteException;

import java.util.List;

import app.wrapper.ObjectWrapper;

/**
 * One Binder interface name of several services: the signal service (signals of a request for bidding, the URIs and
 * clicks it signs), a video controller and a response info. A service implements the calls it supports; the others do
 * nothing.
 */
public interface ServiceInterface extends AdSignalsResult {
    default void requestSignals(ObjectWrapper context, AdSignalRequest request, SignalCallback callback) throws RemoteException {
    }

    default void processRequest(ObjectWrapper context, RequestParcel request, ServiceCallback callback) {
    }

    default void attach(ObjectWrapper view) {
    }

    default void detach(ObjectWrapper view) {
    }

    default void reportUris(List<Uri> uris, ObjectWrapper context, UriCallbackStub callback) {
    }

    default void updateUris(List<Uri> uris, ObjectWrapper context, UriCallbackStub callback) {
    }

    default void applyConfig(ConfigParcel config) {
    }

    default void registerCallback(RegisterCallback callback) {
    }

    default void sendMessage(AdError error) {
    }

    default void setState(int state) {
    }
}
