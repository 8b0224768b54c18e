package app.ads.internal;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import ads.webview.overlay.AdOverlayListener;
import app.sdk.webview.ConfigStore;
import app.sdk.webview.EventCallback;

/** Makes an ad's web view, with its client, in the context given (on the main thread: it is a WebView). */
public final class AdWebViewBuilder {
    private final Context context;
    private final AdSize adSize;
    private final String adUnitId;
    private final boolean fixedSize;
    private final boolean refresh;
    private final UriHandler uriHandler;
    private final TouchHandler touchHandler;
    private final AdVersionInfo versionInfo;
    private final EventRecorder recorder;
    private final EventCallback eventCallback;
    private final ConfigStore configStore;
    private final PersistentStore persistentStore;
    private final AdSettings adSettings;
    private final SignalResponseReader signalResponseReader;

    public AdWebViewBuilder(Context context, AdSize adSize, String adUnitId, boolean fixedSize, boolean refresh,
            UriHandler uriHandler, TouchHandler touchHandler, AdVersionInfo versionInfo, EventRecorder recorder,
            EventCallback eventCallback, ConfigStore configStore, PersistentStore persistentStore,
            AdSettings adSettings, SignalResponseReader signalResponseReader) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.fixedSize = fixedSize;
        this.refresh = refresh;
        this.uriHandler = uriHandler;
        this.touchHandler = touchHandler;
        this.versionInfo = versionInfo;
        this.recorder = recorder;
        this.eventCallback = eventCallback;
        this.configStore = configStore;
        this.persistentStore = persistentStore;
        this.adSettings = adSettings;
        this.signalResponseReader = signalResponseReader;
    }

    public Object get() {
        RequestConfig config = new RequestConfig();
        config.adUnitId = adUnitId;
        config.userAgent = versionInfo instanceof AdConfig5 ? ((AdConfig5) versionInfo).versionString
                : String.valueOf(versionInfo.versionCode);
        config.versionName = config.userAgent;
        AdWebView view = new AdWebView(new ContextProvider(context), adSize, adUnitId, fixedSize, refresh, uriHandler,
                touchHandler, config, recorder, eventCallback, configStore, persistentStore, adSettings,
                signalResponseReader);
        view.setWebViewClient(new AdWebViewClient(view, adSize.isScreenSize()));
        return view;
    }

    /**
     * A web view of the ad server's HTML ad, of the size given, whose impression and clicks its tracker pings. It is an
     * ad web view, whose page's messages reach the SDK's handlers and whose clicks open through the ad overlay. The ad
     * web view asks for the window service by its hidden (blank) name, which gets none, so it cannot be made: the ad
     * then shows in a plain web view, whose clicks open through the overlay too.
     */
    public static WebView render(Context context, AdResponse response, AdSize size, AdOverlayListener listener,
            ClickDelegate tracker) {
        WebView view;
        try {
            AdWebView adView = WebViewFactory.createWebView(context, size, null, false, false, null,
                    new TouchHandler(context, null), AdConfig5.defaultConfig(), null, null, null,
                    PersistentStore.create(), null, null);
            AdWebViewClient client = adView.getClient();
            client.adResponse = response;
            client.configure(listener, null, listener, null, null, false, null, null, null, tracker, null, null, null,
                    null, null);
            view = adView;
        } catch (WebViewCreationException e) {
            LogUtil.logWarnWithThrowable("the ad shows in a plain web view", e);
            view = new WebView(context);
            view.setWebViewClient(new PageClient(listener, tracker));
        }
        view.loadDataWithBaseURL(response.baseUrl, response.html, "text/html", "UTF-8", null);
        return view;
    }

    /** The client of an ad's plain web view: its page's navigations are the ad's clicks; a loaded page is tracked. */
    static final class PageClient extends WebViewClient {
        private final AdOverlayListener listener;
        private final ClickDelegate tracker;

        PageClient(AdOverlayListener listener, ClickDelegate tracker) {
            this.listener = listener;
            this.tracker = tracker;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            AdOverlayInfoParcel info = new AdOverlayInfoParcel(listener, null, -1, null);
            info.url = url;
            AdWebViewClient.launch(view.getContext(), info, true, tracker, listener);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            AdWebViewClient.track(view, tracker, 10);
        }
    }
}
