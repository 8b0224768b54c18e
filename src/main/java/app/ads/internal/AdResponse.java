package app.ads.internal;

import android.content.Context;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import ads.webview.AppUtils;

import com.google.ads.mediation.admob.AdMobAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An ad of the ad server: its response id, the adapter that serves it, its HTML creative and size, and its refresh
 * interval. The ad server's protocol is the project's own (its real keys are hidden): {@code GET <AD_SERVER_URL>ad}
 * with the ad unit, format, size, app package and SDK version, answered by a JSON object with {@code response_id},
 * {@code html}, {@code width}, {@code height}, {@code refresh}, optionally {@code adapter}, and the addresses that its
 * impression and clicks ping ({@code impression_urls}, {@code click_urls}); an empty answer is no fill, a refusal (a
 * status other than 2xx) an invalid request.
 */
public final class AdResponse extends Binder implements AdResponseInfo {
    static final String[] FORMATS = {"banner", "banner", "interstitial", "rewarded", "native", "app_open"};

    public final String responseId;
    public final String adapter;
    public final String html;
    public final String baseUrl;
    public final int width;
    public final int height;
    public final int refreshSeconds;
    public final List<String> impressionUrls;
    public final List<String> clickUrls;
    private final JSONObject json;
    private final Bundle extras = new Bundle();

    AdResponse(JSONObject json, String baseUrl) {
        this.responseId = json.optString("response_id", null);
        this.adapter = json.optString("adapter", AdMobAdapter.class.getName());
        this.html = json.optString("html");
        this.width = json.optInt("width", 320);
        this.height = json.optInt("height", 50);
        this.refreshSeconds = json.optInt("refresh", 0);
        this.baseUrl = baseUrl;
        this.impressionUrls = JsonUtils.getStringList(json, "impression_urls");
        this.clickUrls = JsonUtils.getStringList(json, "click_urls");
        this.json = json;
        attachInterface(this, "");
    }

    /** Asks the ad server for the ad of a request; fails with the SDK's error code (3: no fill). */
    public static AdResponse fetch(Context context, AdRequestConfig request, JSONObject signals) throws FetchException {
        JSONObject json = fetchJson(context, request, signals);
        if (json.optString("html").isEmpty()) {
            throw new FetchException(3, "no fill");
        }
        return new AdResponse(json, Config.getInstance().get(ConfigFlags.AD_SERVER_URL));
    }

    /** The ad server's answer to a request, as JSON; an empty answer is no fill (3), an invalid one internal (1). */
    static JSONObject fetchJson(Context context, AdRequestConfig request) throws FetchException {
        return fetchJson(context, request, null);
    }

    /** The same, with the request's signals (parameter {@code signals}, a JSON object) when it has them. */
    static JSONObject fetchJson(Context context, AdRequestConfig request, JSONObject signals) throws FetchException {
        String server = Config.getInstance().get(ConfigFlags.AD_SERVER_URL);
        Uri.Builder url = Uri.parse(server).buildUpon().appendPath("ad")
                .appendQueryParameter("ad_unit", request.adUnitId)
                .appendQueryParameter("format", FORMATS[Math.min(Math.max(request.adType, 0), FORMATS.length - 1)])
                .appendQueryParameter("package", context.getPackageName())
                .appendQueryParameter("sdk", String.valueOf(LocalAdModule.VERSION));
        if (request.adSize != null && !request.adSize.fluid) {
            url.appendQueryParameter("size", request.adSize.width + "x" + request.adSize.height);
        }
        if (signals != null) {
            url.appendQueryParameter("signals", signals.toString());
        }
        if (AdSettingsUtil.isTestMode()) {
            url.appendQueryParameter("test", "1");
        }
        int timeout = request.parcel != null && request.parcel.timeoutMillis > 0 ? request.parcel.timeoutMillis : 60000;
        String body = get(context, url.build().toString(), timeout);
        if (body.isEmpty()) {
            throw new FetchException(3, "no fill");
        }
        try {
            return new JSONObject(body);
        } catch (JSONException e) {
            throw new FetchException(1, "invalid ad response", e);
        }
    }

    /**
     * A GET of the ad server, with the SDK's user agent and timeouts. (The SDK's {@link HttpFetcher} cannot send: the
     * names of the charsets that it encodes with are hidden; and the web-view helper's connection setup names its
     * user-agent header by a hidden, blank name, which servers refuse.) A status other than 2xx is an invalid request
     * (2), no connection a network error (5).
     */
    private static String get(Context context, String url, int timeout) throws FetchException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setUseCaches(false);
            connection.setRequestProperty("User-Agent", AppUtils.getDeviceUtils().getUserAgent(context, "ad"));
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new FetchException(2, "ad request refused: " + status);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new FetchException(5, "ad server not reached: " + e.getMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** The ad server's answer, for the ad's page. */
    public JSONObject toJson() {
        return json;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public String getIdentifier() {
        return responseId;
    }

    @Override
    public String getLabel() {
        return adapter;
    }

    @Override
    public List<ServiceItem> getItems() {
        Bundle item = new Bundle();
        item.putString("adapter", adapter);
        item.putBundle("extras", extras);
        return Collections.unmodifiableList(new ArrayList<>(Collections.singletonList(new ServiceItem(item))));
    }

    @Override
    public synchronized void update(Bundle settings) {
        extras.putAll(settings);
    }
}
