package app.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import ads.webview.overlay.AdOverlayLauncher;
import ads.webview.overlay.AdOverlayListener;

/**
 * A loaded full-screen ad: the ad server's HTML creative in a web view, shown once in the ad overlay, which tells the
 * manager's listeners when it opens and closes; its impression and clicks are tracked.
 */
public final class AdResponseData implements LoadedAd, ShowableAd, AdOverlayListener {
    private final Context context;
    private final AdResponse response;
    private final ListenerHub listeners;
    private final WebView webView;
    private final LifecycleEmitter lifecycle;
    private final ClickDelegate tracker;
    private boolean shown;

    public AdResponseData(Context context, AdResponse response, ListenerHub listeners) {
        this.context = context;
        this.response = response;
        this.listeners = listeners;
        this.tracker = new ClickDelegate(context, response.impressionUrls, response.clickUrls);
        this.webView = AdWebViewBuilder.render(context, response, AdSize.defaultSize(), this, tracker);
        this.lifecycle = new LifecycleEmitter(webView);
    }

    @Override
    public AdResponseInfo getResponseInfo() {
        return response;
    }

    @Override
    public LifecycleEmitter getLifecycle() {
        return lifecycle;
    }

    @Override
    public synchronized boolean isShown() {
        return shown;
    }

    /** Shows the ad in the ad overlay; an ad shows once. */
    @Override
    public void show(boolean immersive, Activity activity) {
        synchronized (this) {
            if (shown) {
                listeners.reportShowError(ErrorMapper.buildError(10, null, null));
                return;
            }
            shown = true;
        }
        AdOverlayInfoParcel info = new AdOverlayInfoParcel(this, webView instanceof AdView ? (AdView) webView : null,
                -1, null);
        info.view = webView;
        info.immersive = immersive;
        AdOverlayLauncher.launch(activity != null ? activity : context, info, true);
    }

    @Override
    public void onAdImpression() {
        listeners.onAdOpened();
        AdWebViewClient.track(webView, tracker, 10);
    }

    @Override
    public void onAdClicked() {
        AdStateListener listener = listeners.getAdListener();
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdLeftApp() {
    }

    /** The overlay closed. */
    @Override
    public void onError(int reason) {
        lifecycle.destroy(context);
        listeners.onAdClosed();
    }
}
