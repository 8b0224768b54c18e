/*
 * Fans out ad lifecycle callbacks from the base listener to nine narrower listeners given at
 * construction, one method per event. Some events reach two listeners: pause goes to the
 * view-state and render listeners, and click goes to the Listener and the render listener. Several
 * events are accepted and dropped. Both failure paths, by message and by code, build an AdError
 * and pass it through reportError. reportError maps it with the value 8 before handing it to the
 * ErrorListener.
 */
package app.ads.internal;

import obfuse.NPStringFog;

/**
 * An adapter for ad events.
 */
public class AdListenerAdapter extends AdListenerBase {
    public final AdOpenListener openListener;
    public final Listener eventBridge;
    /**
     * Holds the ImpressionListener; onAdImpression is the only method that calls it.
     */
    public final ImpressionListener adLoader;
    public final ViewStateListener viewTracker;
    /**
     * Holds the LeaveAppListener; only onAdLeftApplication uses it.
     */
    public final LeaveAppListener errorReporter;
    public final AppEventListener appEventListener;
    /**
     * Holds the AdVideoListener, which receives the loaded, started, paused and completed video
     * events.
     */
    public final AdVideoListener clickHandler;
    public final RenderListener renderer;
    public final ErrorListener metricsSink;

    @Override
    public final void onAdFailedWithMessage(int i, String str) {
    }

    /**
     * All nine listeners are stored as given, and each forwarding method dereferences its target
     * without a check, so a listener whose event can fire must not be null.
     */
    public AdListenerAdapter(AdOpenListener openListener, Listener callbackDelegate, ImpressionListener impressionListener,
                             LeaveAppListener leaveAppListener, AppEventListener appEventListener,
                             ViewStateListener lifecycleListener, AdVideoListener adEventListener,
                             RenderListener renderListener, ErrorListener errorListener) {
        this.openListener = openListener;
        this.eventBridge = callbackDelegate;
        this.adLoader = impressionListener;
        this.errorReporter = leaveAppListener;
        this.appEventListener = appEventListener;
        this.viewTracker = lifecycleListener;
        this.clickHandler = adEventListener;
        this.renderer = renderListener;
        this.metricsSink = errorListener;
    }

    @Override
    public final void onAdOpened() {
        this.openListener.onOpened();
    }

    @Override
    public final void onAdLeftApplication() {
        this.errorReporter.onLeftApplication();
    }

    @Override
    public void onKeywordReceived(ParcelableKeyword parcelableKeyword) {
    }

    @Override
    public void onAdInfo(AdInfoParcel adInfoParcel) {
    }

    @Override
    public final void onPause() {
        this.viewTracker.onPaused();
        this.renderer.onPaused();
    }

    @Override
    public final void onResume() {
        // Resume is reported to the view-state listener as the state value 4 rather than through a
        // separate resume method.
        this.viewTracker.onStateChange(4);
    }

    @Override
    public final void reportErrorMessage(String str) {
        // Wraps the plain message in an AdError with code 0, so it follows the same mapping path
        // as any other reported error.
        reportError(new AdError(0, str, NPStringFog.decode(""), null, null));
    }

    @Override
    public final void reportError(AdError adError) {
        // Both error paths end here, so every reported error is mapped through ErrorMapper with
        // the fixed value 8 before the error listener sees it.
        this.metricsSink.onError(ErrorMapper.createError(8, adError));
    }

    @Override
    public final void onVideoEnd() {
        this.clickHandler.onCompleted();
    }

    @Override
    public final void onVideoPause() {
        this.clickHandler.onPaused();
    }

    @Override
    public final void onAppEvent(String str, String str2) {
        this.appEventListener.onAppEvent(str, str2);
    }

    @Override
    public void onVideoPlay() {
        this.clickHandler.onStarted();
    }

    @Override
    @Deprecated
    public final void onAdFailedWithCode(int i) {
        // Keeps the caller's numeric code and supplies the literal "undefined" as the third
        // AdError argument.
        reportError(new AdError(i, NPStringFog.decode(""), "undefined", null, null));
    }

    @Override
    public final void onAdFailedToLoad(AdError adError) {
    }

    @Override
    public final void onAdStateChanged(int i) {
    }

    @Override
    public final void onTemplateAd(TemplateAd templateAd, String str) {
    }

    @Override
    public final void onAdImpression() {
        this.adLoader.onImpression();
    }

    @Override
    public void onAdClicked() {
        this.eventBridge.onAdClicked();
        this.renderer.onClicked();
    }

    @Override
    public void onAdLoaded() {
        this.clickHandler.onLoaded();
    }

    @Override
    public void onAdClosed() {
    }
}
