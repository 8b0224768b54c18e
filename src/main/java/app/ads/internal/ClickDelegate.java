package app.ads.internal;

import android.content.Context;
import android.view.View;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import ads.webview.AppUtils;

/**
 * The impression and click tracker of an ad that a web view shows: once the view is on screen it pings the ad's
 * impression addresses, and at each click its click addresses. The SDK's own pinger ({@code WebViewHelper.startSignalTask})
 * names its user-agent header by a hidden, blank name, which servers refuse; the tracker's pings are plain GETs with
 * the SDK's user agent.
 */
public final class ClickDelegate {
    private final Context context;
    private final List<String> impressionUrls;
    private final List<String> clickUrls;
    /** Whether clicks that no touch on the ad started are reported (and kept from opening) instead of opened. */
    public boolean clickReportingEnabled;
    private boolean pending = true;
    private boolean released;

    public ClickDelegate(Context context, List<String> impressionUrls, List<String> clickUrls) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.impressionUrls = new ArrayList<>(impressionUrls);
        this.clickUrls = new ArrayList<>(clickUrls);
    }

    /** Whether the impression is still to come. */
    public synchronized boolean isPending() {
        return pending && !released;
    }

    /** Pings the impression addresses once the view shows (it and its parents are visible in a window) with a size. */
    public void trackView(View view) {
        synchronized (this) {
            if (!isPending() || !view.isShown() || view.getMeasuredWidth() == 0 || view.getMeasuredHeight() == 0) {
                return;
            }
            pending = false;
        }
        ping(impressionUrls);
    }

    /** A click on the ad, which opens its address: the click addresses are pinged. */
    public void recordClick(String url) {
        if (!released) {
            ping(clickUrls);
        }
    }

    /** A click that no touch started: it is reported with the click addresses, and not opened. */
    public void handleClick(String url, View view, int source) {
        LogUtil.logInfo("the ad's page opened " + url + " without a touch (source " + source + ")");
        recordClick(url);
    }

    public ClickDelegate getSettings() {
        return this;
    }

    public synchronized void release() {
        released = true;
    }

    private void ping(List<String> urls) {
        String userAgent = AppUtils.getDeviceUtils().getUserAgent(context, "ad");
        for (String url : urls) {
            ExecutorHolder.executor.execute(() -> {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestProperty("User-Agent", userAgent);
                    connection.setUseCaches(false);
                    LogUtil.logDebug("ad ping " + url + ": " + connection.getResponseCode());
                } catch (Exception e) {
                    LogUtil.logWarnWithThrowable("ad ping failed: " + url, e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            });
        }
    }
}
