package app.ads.internal;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import ads.webview.overlay.AdOverlayListener;
import app.api.AdSize;

/**
 * A loaded banner: the ad server's HTML creative in a web view of the ad's size, whose impression and clicks are tracked;
 * the banner's listener hears its clicks.
 */
public final class LoadedBannerAd extends BaseAdView implements AdViewDelegate, AdOverlayListener {
    private final Context context;
    private final AdResponse response;
    private final WebView webView;
    private final LifecycleEmitter lifecycle;
    private final ClickDelegate tracker;
    private final AdEventListener listener;

    public LoadedBannerAd(Context context, AdResponse response, AdEventListener listener) {
        this.context = context;
        this.response = response;
        this.listener = listener;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        this.tracker = new ClickDelegate(context, response.impressionUrls, response.clickUrls);
        this.webView = AdWebViewBuilder.render(context, response, app.ads.internal.AdSize.of(
                DeviceUtils.dipToPixels(metrics, response.width), DeviceUtils.dipToPixels(metrics, response.height)),
                this, tracker);
        this.lifecycle = new LifecycleEmitter(webView);
    }

    @Override
    public View getView() {
        return webView;
    }

    /** Shows the ad in the banner's container, in place of the previous one. */
    void showIn(ViewGroup container, LoadedBannerAd previous) {
        container.removeAllViews();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        container.addView(webView, new FrameLayout.LayoutParams(DeviceUtils.dipToPixels(metrics, response.width),
                DeviceUtils.dipToPixels(metrics, response.height)));
        if (previous != null) {
            previous.destroy();
        }
        AdWebViewClient.track(webView, tracker, 10);
    }

    public void updateSize(ViewGroup container, AdSizeParcel size) {
        ViewGroup.LayoutParams params = webView.getLayoutParams();
        if (params != null && size != null) {
            params.width = size.widthPixels;
            params.height = size.heightPixels;
            webView.setLayoutParams(params);
        }
    }

    public AdSize getAdSize() {
        return new AdSize(response.width, response.height);
    }

    public AdSize getSizeInfo() {
        return getAdSize();
    }

    /** The mediation adapter behind the ad: none, the SDK's own network renders its HTML ads. */
    public AdAdapter getAdAdapter() {
        return null;
    }

    @Override
    public LifecycleEmitter getAdController() {
        return lifecycle;
    }

    @Override
    public AdResponseInfo getResponseInfo() {
        return response;
    }

    /** The ad was clicked: the banner's listener hears it. */
    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdLeftApp() {
    }

    @Override
    public void onError(int reason) {
    }

    @Override
    public void stop() {
        webView.stopLoading();
    }

    @Override
    public void destroy() {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }
}
