package ads.webview;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.ads.internal.AdCallback;
import app.ads.internal.AdConfig5;
import app.ads.internal.ExecutorHolder;
import app.ads.internal.LogUtil;
import app.ads.internal.UriHandler;
import app.ads.internal.UriRewriteException;

import java.util.Map;
import java.util.concurrent.Future;

/**
 * The search-style ad: a web view that loads the ad page (its address with the request's ad unit, content URL and
 * extras as query parameters, and the SDK's signals) and hears the page's messages through {@link AdWebViewClient};
 * any other address is a click, opened outside with the click signals.
 */
public final class AdOverlay {
    private final Context context;
    private final String baseUrl;
    private final AdRequestParams params;
    private final Future<UriHandler> signalFuture;
    private final WebView webView;
    private UriHandler signalSource;
    private AdCallback adListener;

    @SuppressLint("SetJavaScriptEnabled")
    public AdOverlay(Context context, String baseUrl, String requestId, AdConfig5 config) {
        this.context = context;
        this.baseUrl = baseUrl;
        params = new AdRequestParams(context, requestId);
        signalFuture = ExecutorHolder.executor.submit(
                () -> new UriHandler(new DelegatingSignalProvider(context, config)));
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new AdWebViewClient(this));
    }

    public void destroy() {
        signalFuture.cancel(true);
        webView.destroy();
    }

    public static AdCallback getAdListener(AdOverlay overlay) {
        return overlay.adListener;
    }

    public static Future<UriHandler> getSignalFuture(AdOverlay overlay) {
        return overlay.signalFuture;
    }

    public static void setSignalSource(AdOverlay overlay, UriHandler source) {
        overlay.signalSource = source;
    }

    public static WebView getWebView(AdOverlay overlay) {
        return overlay.webView;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String buildLoadUrl() {
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        if (params.getAdUnitId() != null) {
            builder.appendQueryParameter("ad_unit", params.getAdUnitId());
        }
        if (params.getContentUrl() != null) {
            builder.appendQueryParameter("content_url", params.getContentUrl());
        }
        for (Map.Entry<String, String> extra : params.getExtras().entrySet()) {
            builder.appendQueryParameter(extra.getKey(), extra.getValue());
        }
        Uri uri = builder.build();
        if (signalSource != null) {
            try {
                uri = signalSource.resolveUri(uri, context);
            } catch (UriRewriteException e) {
                LogUtil.logWarnWithThrowable("search ad: no signals", e);
            }
        }
        return uri.toString();
    }

    /** The ad's height that the page's ready message gives (its {@code height} parameter, in dp), in pixels. */
    public int parseAdHeight(String url) {
        try {
            int dp = Integer.parseInt(Uri.parse(url).getQueryParameter("height"));
            return Math.round(dp * context.getResources().getDisplayMetrics().density);
        } catch (NumberFormatException | UnsupportedOperationException e) {
            return 0;
        }
    }

    public void setAdHeight(int height) {
        ViewGroup.LayoutParams layout = webView.getLayoutParams();
        if (layout == null) {
            layout = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        layout.height = height;
        webView.setLayoutParams(layout);
    }

    /** The clicked address with the click signals of the ad's view. */
    public static String rewriteClickUrl(AdOverlay overlay, String url) {
        if (overlay.signalSource == null) {
            return url;
        }
        try {
            return overlay.signalSource.addClickSignals(Uri.parse(url), overlay.context, overlay.webView, null)
                    .toString();
        } catch (UriRewriteException e) {
            LogUtil.logWarnWithThrowable("search ad: no click signals", e);
            return url;
        }
    }

    public static void openExternalUrl(AdOverlay overlay, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            overlay.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.logWarnWithThrowable("search ad: no app opens " + url, e);
        }
    }
}
