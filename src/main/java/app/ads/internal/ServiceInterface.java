package app.ads.internal;

import android.net.Uri;
import android.os.RemoteException;

import java.util.List;

import app.wrapper.ObjectWrapper;
import lib.mobile.platform.services.shared.impl.AdRequestListener;
import lib.mobile.platform.services.shared.impl.SignalRequest;
import lib.mobile.platform.services.shared.impl.UrlListener;
import lib.mobile.platform.services.shared.impl.WebViewInfo;

/**
 * One Binder interface name of several services: the signal service (signals of a request for bidding, the URIs and
 * clicks it signs), a video controller and a response info. A service implements the calls it supports; the others do
 * nothing. The signal service's calls go by the names of its implementer (SignalsWebBridge); the Binder's and the
 * callers' names hand on to them.
 */
public interface ServiceInterface extends AdSignalsResult {
    default void requestSignals(ObjectWrapper context, AdSignalRequest request, SignalCallback callback) throws RemoteException {
        processRequest(context, request, callback);
    }

    default void processRequest(ObjectWrapper context, RequestParcel request, ServiceCallback callback) {
        initializeAdRequest(context, request, callback);
    }

    default void initializeAdRequest(ObjectWrapper context, SignalRequest request, AdRequestListener listener) {
    }

    default void attach(ObjectWrapper view) {
        injectJavascriptInterface(view);
    }

    default void injectJavascriptInterface(ObjectWrapper webView) {
    }

    default void detach(ObjectWrapper view) {
        recordTouchEvent(view);
    }

    default void recordTouchEvent(ObjectWrapper event) {
    }

    default void reportUris(List<Uri> uris, ObjectWrapper context, UriCallbackStub callback) {
        getClickUrls(uris, context, callback);
    }

    default void getClickUrls(List<Uri> uris, ObjectWrapper context, UrlListener listener) {
    }

    default void updateUris(List<Uri> uris, ObjectWrapper context, UriCallbackStub callback) {
        getClickUrl(uris, context, callback);
    }

    default void getClickUrl(List<Uri> uris, ObjectWrapper context, UrlListener listener) {
    }

    default void setWebViewInfo(WebViewInfo webViewInfo) {
    }

    default void applyConfig(ConfigParcel config) {
    }

    default void registerCallback(RegisterCallback callback) {
    }

    default void sendMessage(AdError error) {
    }

    default void setState(int state) {
    }
    // a video controller's calls
    default void init() {
    }
    default void start() {
    }
    default void stop() {
    }
    default void pause() {
    }
    default void resume() {
    }
    default void destroy() {
    }
    default void setListener(AdError error) {
    }
}
