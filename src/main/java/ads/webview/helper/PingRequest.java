package ads.webview.helper;

import android.content.Context;

import java.net.HttpURLConnection;
import java.net.URL;

import ads.webview.AppUtils;
import app.ads.internal.ExecutorHolder;
import app.ads.internal.LogUtil;

/** Sends a ping: a GET of its address, off the main thread; its answer is not read. */
public final class PingRequest {
    private final Context context;
    private final String version;
    private final String url;

    public PingRequest(Context context, String version, String url) {
        this.context = context;
        this.version = version;
        this.url = url;
    }

    public void send() {
        ExecutorHolder.executor.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                AppUtils.utils().configureConnection(context, version, false, connection, false, 60000);
                connection.getResponseCode();
                connection.disconnect();
            } catch (Exception e) {
                LogUtil.logWarnWithThrowable("ping failed: " + url, e);
            }
        });
    }
}
