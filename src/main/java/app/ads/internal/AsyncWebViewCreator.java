package app.ads.internal;

import android.content.Context;

import app.sdk.webview.ConfigStore;

/** Makes a full-screen ad web view for an ad unit, as a step of a future chain ({@link WebViewFactory#createWebViewAsync}). */
public final class AsyncWebViewCreator implements ResultFunction<Object, ConvertedResponse<AdWebView>> {
    private final Context context;
    private final UriHandler uriHandler;
    private final AdVersionInfo versionInfo;
    private final ConfigStore configStore;
    private final String adUnitId;

    public AsyncWebViewCreator(Context context, UriHandler uriHandler, AdVersionInfo versionInfo, ConfigStore configStore,
            String adUnitId) {
        this.context = context;
        this.uriHandler = uriHandler;
        this.versionInfo = versionInfo;
        this.configStore = configStore;
        this.adUnitId = adUnitId;
    }

    @Override
    public ConvertedResponse<AdWebView> apply(Object ignored) throws WebViewCreationException {
        return ResponseFactory.immediate(WebViewFactory.createWebView(context, AdSize.defaultSize(), adUnitId, false, false,
                uriHandler, new TouchHandler(context, null), versionInfo, null, null, configStore,
                PersistentStore.create(), null, null));
    }
}
