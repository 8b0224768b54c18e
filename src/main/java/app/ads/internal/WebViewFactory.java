/*
 * Builds AdWebView instances, either synchronously on the calling thread or asynchronously on the
 * default executor. Any failure during synchronous creation is wrapped in
 * WebViewCreationException.
 */
package app.ads.internal;

import android.content.Context;
import android.os.StrictMode;

import obfuse.NPStringFog;

import ads.webview.AdAudioManager;
import app.sdk.webview.ConfigStore;

public final class WebViewFactory {
    public static final AdWebView createWebView(Context context, AdSize adSize, String adUnitId, boolean isBannerMode, boolean isRefresh, UriHandler uriHandler, TouchHandler signalCollector, AdVersionInfo adConfig, EventRecorder eventLogger, AdAudioManager audioManager, ConfigStore configStore, PersistentStore persistentStore, AdSettings adSettings, SignalResponseReader signalResponseReader) throws WebViewCreationException {
        // Flags are initialized with this context before the builder is created.
        ConfigFlags.init(context);
        try {
            AdWebViewBuilder webViewCreator = new AdWebViewBuilder(context, adSize, adUnitId, isBannerMode, isRefresh, uriHandler, signalCollector, adConfig, null, audioManager, configStore, persistentStore, adSettings, signalResponseReader);
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            try {
                // Creating the web view touches the disk, so disk access is allowed for this call only.
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskReads().permitDiskWrites().build());
                return (AdWebView) webViewCreator.get();
            } finally {
                // Restores the caller's policy even when creation throws.
                StrictMode.setThreadPolicy(threadPolicy);
            }
        } catch (Throwable e) {
            throw new WebViewCreationException(NPStringFog.decode(""), e);
        }
    }

    public static final ConvertedResponse<AdWebView> createWebViewAsync(Context context, AdVersionInfo adConfig, String adUnitId, UriHandler jsInterface, ConfigStore loadAdParams) {
        // Chaining from an already completed null future runs AsyncWebViewCreator on the default
        // executor instead of the caller's thread.
        return ResponseFactory.transformAsync(ResponseFactory.immediate(null), new AsyncWebViewCreator(context, jsInterface, adConfig, loadAdParams, adUnitId), ExecutorHolder.DEFAULT);
    }
}
