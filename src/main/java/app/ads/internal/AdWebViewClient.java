package app.ads.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import ads.webview.ClickReporter;
import ads.webview.helper.WebViewHelper;
import ads.webview.overlay.AdOverlayLauncher;
import ads.webview.overlay.AdOverlayListener;
import app.common.util.ListenerFilter;
import app.sdk.webview.helper.AdLoaderParams;
import app.sdk.webview.overlay.ClientListener;

/**
 * The client of an ad's web view. It hands the messages of the ad's page to the handlers registered under their
 * command, opens the other addresses that the page navigates to as the ad's clicks (through the ad overlay), tells the
 * load listener when the page has loaded and tracks the view's impression.
 *
 * <p>A message is an address whose scheme and host are the SDK's message scheme and host, and whose path is the
 * command; its query holds the parameters. Those names are hidden (blank) in the SDK, like the commands that the
 * handlers are registered under, so a message reads {@code ://?name=value} and reaches every handler.
 */
public final class AdWebViewClient extends WebViewClient {
    private final Map<String, List<Callback<? super AdView>>> handlers = new HashMap<>();
    private final Object lock = new Object();
    private final AdView adView;
    private final boolean interstitialMode;
    public AdResponse adResponse;
    public PopupOverlay popupOverlay;
    public ClientListener clientListener;
    private AdOverlayListener clickListener;
    private AdOverlayListener overlayListener;
    private ClickReporter clickReporter;
    private ClickDelegate tracker;
    private WebViewLoadListener loadListener;
    /** The states of a view expanded into the overlay by its page, which the SDK's code does not set here. */
    private boolean loadAllowed;
    private boolean stopped;
    private boolean pageFinished;
    private boolean failed;
    private int pendingLoads;

    public AdWebViewClient(AdView adView, boolean interstitialMode) {
        this.adView = adView;
        this.interstitialMode = interstitialMode;
    }

    /** Registers the SDK's message handlers for the ad's page and keeps its listeners. */
    public void configure(AdOverlayListener clickListener, Callback<? super AdView> clickHandler,
            AdOverlayListener overlayListener, Callback<? super AdView> pageInfoHandler, Object overlayConfig,
            boolean overlayEnabled, VolumeTarget volumeTarget, ClickReporter clickReporter,
            PopupListener popupListener, ClickDelegate tracker, AdLoaderHandle adLoader,
            Callback<? super AdView> signalHandler, AdRequest adRequest, AdInfo adInfo,
            TimeoutEventHandler timeoutHandler) {
        ClickReporter reporter = clickReporter == null
                ? new ClickReporter(adView.getContext(), tracker, null) : clickReporter;
        popupOverlay = new PopupOverlay(adView, popupListener);
        if (clickHandler != null) {
            addEventListener("", clickHandler);
        }
        if (pageInfoHandler != null) {
            addEventListener("", pageInfoHandler);
        }
        addEventListener("", ActivityResolutionHandler.INSTANCE);
        addEventListener("", PackageLaunchableReporter.INSTANCE);
        addEventListener("", new JsonPayloadHandler());
        addEventListener("", new PlayerStopHandler());
        addEventListener("", new EventHandler());
        addEventListener("", new EventLogger());
        addEventListener("", new GmsgEventHandler(reporter, popupOverlay, popupListener));
        addEventListener("", new DisplayInfoReporter(adView, adView.getContext(), new IntentChecker(adView.getContext())));
        if (signalHandler != null) {
            addEventListener("", signalHandler);
        }
        if (volumeTarget != null) {
            addEventListener("", new VolumeChangeHandler(volumeTarget, null));
        }
        if (timeoutHandler != null) {
            addEventListener("", timeoutHandler);
        }
        synchronized (lock) {
            this.clickListener = clickListener;
            this.overlayListener = overlayListener;
            this.clickReporter = reporter;
            this.tracker = tracker;
        }
    }

    public void addEventListener(String command, Callback<? super AdView> handler) {
        synchronized (lock) {
            List<Callback<? super AdView>> list = handlers.get(command);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                handlers.put(command, list);
            }
            list.add(handler);
        }
    }

    public void removeEventListener(String command, Callback<? super AdView> handler) {
        synchronized (lock) {
            List<Callback<? super AdView>> list = handlers.get(command);
            if (list != null) {
                list.remove(handler);
            }
        }
    }

    public void removeListenersIf(String command, ListenerFilter<Callback<? super AdView>> filter) {
        synchronized (lock) {
            List<Callback<? super AdView>> list = handlers.get(command);
            if (list == null) {
                return;
            }
            List<Callback<? super AdView>> matches = new ArrayList<>();
            for (Callback<? super AdView> handler : list) {
                if (filter.apply(handler)) {
                    matches.add(handler);
                }
            }
            list.removeAll(matches);
        }
    }

    static boolean isMessage(Uri uri) {
        return "".equalsIgnoreCase(uri.getScheme()) && "".equalsIgnoreCase(uri.getHost());
    }

    /** Hands a message of the page to the handlers of its command; a handler that fails leaves the others to run. */
    public void dispatchMessage(Uri uri) {
        String path = uri.getPath();
        List<Callback<? super AdView>> list;
        synchronized (lock) {
            list = path == null ? null : handlers.get(path);
        }
        if (list == null) {
            LogUtil.logDebug("no handler for the ad's message " + uri);
            return;
        }
        Map<String, String> params = WebViewHelper.getQueryParameters(uri);
        for (Callback<? super AdView> handler : list) {
            try {
                handler.handle(adView, params);
            } catch (RuntimeException e) {
                LogUtil.logWarnWithThrowable("the ad's message handler " + handler.getClass().getSimpleName()
                        + " failed", e);
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Uri uri = Uri.parse(url);
        if (isMessage(uri)) {
            dispatchMessage(uri);
            return true;
        }
        if (adView.asView().willNotDraw()) {
            LogUtil.logWarn("the ad's view does not draw: its navigation to " + url + " is dropped");
            return true;
        }
        UriHandler uriHandler = adView.getGestureDetector();
        try {
            if (uriHandler != null && uriHandler.isTrustedPath(uri)) {
                uri = uriHandler.resolveViewUri(uri, adView.getContext(), adView.asView(), adView.getActivity());
            }
        } catch (UriRewriteException e) {
            LogUtil.logWarn("the ad's click address could not take its signals: " + url);
        }
        ClickReporter reporter;
        synchronized (lock) {
            reporter = clickReporter;
        }
        if (reporter == null || reporter.isBlocked()) {
            AdOverlayInfoParcel info = new AdOverlayInfoParcel(overlayListener, adView, -1, null);
            info.url = uri.toString();
            launch(info);
        } else {
            reporter.reportClick(url);
        }
        return true;
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        Uri uri = Uri.parse(url);
        if (isMessage(uri)) {
            dispatchMessage(uri);
        }
    }

    /** Starts the ad overlay on the parcel; a click's address is the ad's click, which its tracker records. */
    void launch(AdOverlayInfoParcel info) {
        boolean popupShowing = popupOverlay != null && popupOverlay.isShowing();
        ClickDelegate clickTracker;
        AdOverlayListener listener;
        synchronized (lock) {
            clickTracker = tracker;
            listener = clickListener;
        }
        launch(adView.getContext(), info, !popupShowing, clickTracker, listener);
    }

    static void launch(Context context, AdOverlayInfoParcel info, boolean allowed, ClickDelegate clickTracker,
            AdOverlayListener listener) {
        AdOverlayLauncher.launch(context, info, allowed);
        if (info.url != null) {
            if (clickTracker != null) {
                clickTracker.recordClick(info.url);
            }
            if (listener != null) {
                listener.onAdClicked();
            }
        }
    }

    /** Shows the ad's view in the ad overlay, in the orientation given (-1: the device's). */
    public void showOverlayWithCloseButton(boolean customClose, int orientation) {
        AdOverlayInfoParcel info = new AdOverlayInfoParcel(overlayListener, adView, orientation, null);
        info.customClose = customClose;
        launch(info);
    }

    public void showOverlayWithTitle(boolean customClose, int orientation, String html) {
        AdOverlayInfoParcel info = new AdOverlayInfoParcel(overlayListener, adView, orientation, null);
        info.customClose = customClose;
        info.html = html;
        launch(info);
    }

    public void showOverlayWithTitleAndUrl(boolean customClose, int orientation, String html, String baseUrl) {
        AdOverlayInfoParcel info = new AdOverlayInfoParcel(overlayListener, adView, orientation, null);
        info.customClose = customClose;
        info.html = html;
        info.baseUrl = baseUrl;
        launch(info);
    }

    /** Shows the ad's view in the ad overlay for a load that its page asks for. */
    public void handleOverlayRequest(AdLoaderParams params, AdLoaderHandle adLoader, AdRequest adRequest, AdInfo adInfo,
            String primaryId, String secondaryId, int mode) {
        launch(new AdOverlayInfoParcel(overlayListener, adView, -1, null));
    }

    /** Tells the click listener of a click on the ad in its overlay. */
    public void notifyOverlayClosed() {
        AdOverlayListener listener;
        synchronized (lock) {
            listener = clickListener;
        }
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public void setLoadListener(WebViewLoadListener listener) {
        synchronized (lock) {
            this.loadListener = listener;
        }
    }

    public void showOverlay(ClientListener listener) {
        this.clientListener = listener;
    }

    /** Where the view is on screen, in dips: a popup of the view follows it. */
    public void onPositionChanged(int x, int y) {
        if (popupOverlay != null) {
            popupOverlay.updateOffset(x, y);
        }
    }

    public boolean isInterstitialMode() {
        return interstitialMode;
    }

    public boolean isStopped() {
        synchronized (lock) {
            return stopped;
        }
    }

    public boolean isLoadAllowed() {
        synchronized (lock) {
            return loadAllowed;
        }
    }

    /** The page's requests are the web view's own here (the client does not fetch them), so these change nothing. */
    public void setSafeBrowsingEnabled(boolean enabled) {
    }

    public void setOverlayEnabled(boolean enabled) {
    }

    public ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener() {
        return null;
    }

    public ViewTreeObserver.OnScrollChangedListener getScrollChangedListener() {
        return null;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (adView.isDestroyed()) {
            return;
        }
        pageFinished = true;
        pageLoaded();
        startTracking();
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        failed = true;
        pageLoaded();
    }

    @TargetApi(26)
    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
        return adView.destroyWithResult(detail.didCrash(), detail.rendererPriorityAtExit());
    }

    /** Media keys are the app's, not the page's. */
    @Override
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent event) {
        switch (event.getKeyCode()) {
            case 79: case 85: case 86: case 87: case 88: case 89: case 90: case 91:
            case 126: case 127: case 128: case 129: case 130: case 222:
                return true;
            default:
                return false;
        }
    }

    private void pageLoaded() {
        WebViewLoadListener listener = null;
        synchronized (lock) {
            if (loadListener != null && ((pageFinished && pendingLoads <= 0) || failed)) {
                listener = loadListener;
                loadListener = null;
            }
        }
        if (listener != null) {
            listener.onOverlayVisibility(!failed);
        }
        adView.notifyOverlayLoaded();
    }

    /** Checks the view for its impression until the tracker has it, 10 times at most, 100 ms apart. */
    void startTracking() {
        ClickDelegate clickTracker;
        synchronized (lock) {
            clickTracker = tracker;
        }
        if (clickTracker != null) {
            track(adView.asView(), clickTracker, 10);
        }
    }

    static void track(View view, ClickDelegate clickTracker, int attempts) {
        if (clickTracker.isPending() && attempts > 0) {
            clickTracker.trackView(view);
            if (clickTracker.isPending()) {
                WebViewHelper.mainHandler.postDelayed(() -> track(view, clickTracker, attempts - 1), 100L);
            }
        }
    }

    /** Forgets the page's handlers and listeners, as the view goes. */
    public void reset() {
        ClickDelegate clickTracker;
        synchronized (lock) {
            clickTracker = tracker;
            handlers.clear();
            tracker = null;
            clickListener = null;
            overlayListener = null;
            clickReporter = null;
            loadListener = null;
            clientListener = null;
        }
        if (clickTracker != null) {
            clickTracker.release();
        }
        if (popupOverlay != null) {
            popupOverlay.hidePopup(true);
            popupOverlay = null;
        }
    }
}
