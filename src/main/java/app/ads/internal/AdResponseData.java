package app.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.sdk.AdActivity;
import app.wrapper.ObjectWrapper;

/**
 * A loaded full-screen ad: the ad server's HTML creative in a web view, shown once by the ad activity, whose overlay
 * tells the manager's listeners when it opens and closes.
 */
public final class AdResponseData implements LoadedAd, ShowableAd {
    static final String EXTRA_AD = "app.ads.internal.AD";
    static final String EXTRA_IMMERSIVE = "app.ads.internal.IMMERSIVE";

    private final Context context;
    private final AdResponse response;
    private final ListenerHub listeners;
    private final WebView webView;
    private final LifecycleEmitter lifecycle;
    private boolean shown;

    public AdResponseData(Context context, AdResponse response, ListenerHub listeners) {
        this.context = context;
        this.response = response;
        this.listeners = listeners;
        this.webView = new WebView(context);
        webView.loadDataWithBaseURL(response.baseUrl, response.html, "text/html", "UTF-8", null);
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

    /** Starts the ad activity on the ad; an ad shows once. */
    @Override
    public void show(boolean immersive, Activity activity) {
        synchronized (this) {
            if (shown) {
                listeners.reportShowError(ErrorMapper.buildError(10, null, null));
                return;
            }
            shown = true;
        }
        Bundle ad = new Bundle();
        ad.putBinder(EXTRA_AD, ObjectWrapper.wrap(this).asBinder());
        Context from = activity != null ? activity : context;
        Intent intent = new Intent(from, AdActivity.class).putExtra(EXTRA_AD, ad).putExtra(EXTRA_IMMERSIVE, immersive);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    /** The ad's view, for the overlay of the ad activity. */
    WebView attach() {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        listeners.onAdOpened();
        return webView;
    }

    void detach() {
        lifecycle.destroy(context);
        listeners.onAdClosed();
    }

    /** The ad that an ad activity's intent carries. */
    static AdResponseData from(Intent intent) {
        Bundle ad = intent.getBundleExtra(EXTRA_AD);
        return ad == null ? null : (AdResponseData) ObjectWrapper.unwrap(ObjectWrapper.Stub.asInterface(ad.getBinder(EXTRA_AD)));
    }
}
