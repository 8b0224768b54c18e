package app.ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import app.wrapper.ObjectWrapper;

/**
 * A mediation adapter behind Binder: its initialization, its loads of each format, its shows, its views and its
 * state. Its proxy makes each call; an adapter in this process implements the calls it supports (the SDK's wrapper:
 * its initialization with the formats of its configuration).
 */
public interface AdServiceInterface2 extends IInterface {
    void setMetadata(ObjectWrapper context, AdMetadata callback, List<AdapterStatusParcel> configurations) throws RemoteException;
    default boolean isInitializable() {
        return true;
    }
    default ObjectWrapper getWrappedContext() {
        return null;
    }
    default void initialize(ObjectWrapper context, AdSizeParcel size, AdRequestParcel request, String serverParameters, String extras, AdCallback listener) {
    }
    default void initializeInline(ObjectWrapper context, AdSizeParcel size, AdRequestParcel request, String serverParameters, String extras, AdCallback listener) {
    }
    default void loadAd(ObjectWrapper context, AdRequestParcel request, String serverParameters, AdCallback listener) {
    }
    default void loadAdWithKey(ObjectWrapper context, AdRequestParcel request, String serverParameters, String extras, AdCallback listener) {
    }
    default void loadAdWithOptions(ObjectWrapper context, AdRequestParcel request, String serverParameters, String extras, AdCallback listener, AdRequestOptions options, List<String> keywords) {
    }
    default void preloadAd(ObjectWrapper context, AdRequestParcel request, String serverParameters, AdCallback listener) {
    }
    default void initializeWithCallback(ObjectWrapper context, AdRequestParcel request, String serverParameters, AdCallbackInterface callback, String extras) {
    }
    default void setCallbackWithNames(ObjectWrapper context, AdCallbackInterface callback, List<String> names) {
    }
    default void setRequestInfo(AdRequestParcel request, String serverParameters) {
    }
    default void start() {
    }
    default void stop() {
    }
    default void refresh() {
    }
    default void release() {
    }
    default void destroy() {
    }
    default void pause(ObjectWrapper context) {
    }
    default void resume(ObjectWrapper context) {
    }
    default void attachView(ObjectWrapper view) {
    }
    default void setImmersiveMode(boolean immersive) {
    }
    default boolean isLoading() {
        return false;
    }
    default boolean isAdReady() {
        return false;
    }
    default RemoteAdsProxy getAdsProxy() {
        return null;
    }
    default RemoteProxyClient getProxyClient() {
        return null;
    }
    default AdErrorListener getErrorListener() {
        return null;
    }
    default AdDisplayListener getDisplayListener() {
        return null;
    }
    default AdAdapter getAdapter() {
        return null;
    }
    default IntTriple getIntTriple() {
        return null;
    }
    default IntTriple getLastIntTriple() {
        return null;
    }
}
