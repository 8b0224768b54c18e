/*
 * Handles a signal event by starting a signal request for the ad view and attaching a
 * SignalCallback on the default executor. An event without the signal entry only logs a warning.
 */
package app.ads.internal;

import java.util.Map;

import obfuse.NPStringFog;

public final class GmsSignalListener implements Callback {
    public final WebViewRef webView;
    public final AdLoader3 gmsInfo;

    public GmsSignalListener(WebViewRef webView, AdLoader3 gmsInfo) {
        this.webView = webView;
        this.gmsInfo = gmsInfo;
    }

    @Override
    public final void onEvent(Object adView, Map map) {
        String signal = (String) map.get(NPStringFog.decode(""));
        if (signal == null) {
            LogUtil.logWarn(NPStringFog.decode(""));
        } else {
            // adView is cast to AdView, so an event carrying any other type throws
            // ClassCastException here.
            ResponseFactory.addCallback(SignalRequests.request((AdView) adView, signal), new SignalCallback((AdView) adView, this.webView, this.gmsInfo), ExecutorHolder.DEFAULT);
        }
    }
}
