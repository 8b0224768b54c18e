/*
 * Shows a full-screen overlay web page and reports one outcome to an OverlayResultListener. loadAd
 * checks canLoadAd, creates the web view, loads OVERLAY_URL, launches the overlay activity and
 * records loadTime. The config is sent to the page only when interstitialShown (the overlay became
 * visible) and renderReady (the page rendered) are both true; each event that may complete that
 * pair calls maybeShowAd. onError destroys the web view and resets every flag so that a new load
 * can start.
 */
package app.ads.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import obfuse.NPStringFog;

import ads.webview.AppUtils;
import app.ads.internal.LogUtil;
import ads.webview.overlay.AdOverlayLauncher;
import ads.webview.overlay.AdOverlayListener;

public final class AdOverlayController implements LoadCallback, ErrorCallback, AdOverlayListener, WebViewLoadListener {
    /**
     * Must be set through setConfig before loadAd, or canLoadAd reports error 15.
     */
    public OverlayConfig config;
    public final Context context;
    /**
     * Set when the overlay is hidden and error 16 has already been reported, so onError does not
     * report a second outcome.
     */
    public boolean failed;
    public boolean interstitialShown;
    public OverlayResultListener listener;
    /**
     * Wall-clock milliseconds of the last launch, reset to 0 by onError.
     */
    public long loadTime;
    public boolean renderReady;
    public final AdVersionInfo settings;
    public AdWebView webView;

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdLeftApp() {
    }

    public final void setConfig(OverlayConfig adResponse) {
        this.config = adResponse;
    }

    @Override
    public final synchronized void onOverlayVisibility(boolean isVisible) {
        if (isVisible) {
            LogUtil.logDebug(NPStringFog.decode(""));
            this.interstitialShown = true;
            maybeShowAd();
            return;
        }
        LogUtil.logWarn(NPStringFog.decode(""));
        try {
            OverlayResultListener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onFinished(ErrorMapper.buildError(16, null, null));
            }
        } catch (RemoteException ignored) {
        }
        this.failed = true;
        this.webView.destroy();
    }

    /**
     * Every refusal is reported to the listener before false is returned. A load is allowed only
     * when no earlier load is showing or rendered and OVERLAY_RELOAD_INTERVAL milliseconds have
     * passed since loadTime: with loadTime 10000 and an interval of 5000, loads are allowed from
     * 15000. After a reset, loadTime 0 passes at once.
     */
    public final synchronized boolean canLoadAd(OverlayResultListener listener) {
        if (!Config.getInstance().get(ConfigFlags.OVERLAY_ENABLED).booleanValue()) {
            LogUtil.logWarn(NPStringFog.decode(""));
            try {
                listener.onFinished(ErrorMapper.buildError(15, null, null));
            } catch (RemoteException ignored) {
            }
            return false;
        } else if (this.config == null) {
            LogUtil.logWarn(NPStringFog.decode(""));
            try {
                listener.onFinished(ErrorMapper.buildError(15, null, null));
            } catch (RemoteException ignored) {
            }
            return false;
        } else if (!this.interstitialShown && !this.renderReady && AppUtils.getClock().currentTimeMillis() >= this.loadTime + Config.getInstance().get(ConfigFlags.OVERLAY_RELOAD_INTERVAL).intValue()) {
            return true;
        } else {
            LogUtil.logWarn(NPStringFog.decode(""));
            try {
                listener.onFinished(ErrorMapper.buildError(18, null, null));
            } catch (RemoteException ignored) {
            }
            return false;
        }
    }

    public final synchronized void loadAd(OverlayResultListener listener, TimeoutEventHandler timeoutEventHandler) {
        // Each failure below reports error 16 and returns before the listener is stored, so later
        // events never reach it.
        if (canLoadAd(listener)) {
            AdWebView createdWebView;
            try {
                Context context2 = this.context;
                AdVersionInfo adConfig = this.settings;
                AppUtils.getWebViewFactory();
                createdWebView = this.webView = WebViewFactory.createWebView(context2, AdSize.defaultSize(), NPStringFog.decode(""), false, false, null, null, adConfig, null, null, null, PersistentStore.create(), null, null);
            } catch (WebViewCreationException e) {
                LogUtil.logWarnWithThrowable(NPStringFog.decode(""), e);
                try {
                    listener.onFinished(ErrorMapper.buildError(16, NPStringFog.decode(""), null));
                    return;
                } catch (RemoteException ignored) {
                    return;
                }
            }
            AdWebViewClient client = createdWebView.getClient();
            if (client == null) {
                LogUtil.logWarn(NPStringFog.decode(""));
                try {
                    listener.onFinished(ErrorMapper.buildError(16, NPStringFog.decode(""), null));
                    return;
                } catch (RemoteException ignored) {
                    return;
                }
            }
            // Stored only after the web view and its client exist.
            this.listener = listener;
            client.configure(null, null, null, null, null, false, null, null, null, null, null, null, null, null, timeoutEventHandler);
            // Registers this controller for page events, which set renderReady through
            // onAdRendered.
            client.setLoadListener(this);
            this.webView.loadUrl(Config.getInstance().get(ConfigFlags.OVERLAY_URL));
            AppUtils.getOverlayLauncher();
            AdOverlayLauncher.launch(this.context, new AdOverlayInfoParcel(this, this.webView, 1, this.settings), true);
            // Set after launching, and it blocks a reload for the configured interval.
            this.loadTime = AppUtils.getClock().currentTimeMillis();
        }
    }

    // Sends the config to the page once the overlay is shown and the page has rendered.
    public final synchronized void maybeShowAd() {
        if (this.interstitialShown && this.renderReady) {
            // Sending runs on the default executor, outside this object's lock; config is read
            // when the task runs.
            ExecutorHolder.DEFAULT.execute(() -> {
                JsMessageSender sender = this.webView;
                String configJson = config.toJson().toString();
                sender.sendMessage(NPStringFog.decode(""), configJson);
            });
        }
    }

    @Override
    public final void onAdReady() {
        // Only retries sending; neither flag is changed.
        maybeShowAd();
    }

    @Override
    public final synchronized void onAdRendered() {
        this.renderReady = true;
        maybeShowAd();
    }

    @Override
    public final void onPreloadStatus(OverlayError adError) {
        maybeShowAd();
    }

    @Override
    public final synchronized void onError(int errorCode) {
        // The web view is destroyed first, and the listener hears null as its outcome only when no
        // failure was already reported.
        this.webView.destroy();
        if (!this.failed) {
            LogUtil.logDebug(NPStringFog.decode(""));
            OverlayResultListener currentListener = this.listener;
            if (currentListener != null) {
                try {
                    currentListener.onFinished(null);
                } catch (RemoteException ignored) {
                }
            }
        }
        this.renderReady = false;
        this.interstitialShown = false;
        this.loadTime = 0;
        this.failed = false;
        this.listener = null;
    }

    public AdOverlayController(Context context2, AdVersionInfo adConfig) {
        this.context = context2;
        this.settings = adConfig;
    }
}
