package app.sdk.mobile.services.ads.internal;

import android.content.Context;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;

import java.io.InputStream;
import java.util.Map;

import ads.webview.AppState;
import ads.webview.AppUtils;
import ads.webview.helper.WebViewHelper;

/** The ad SDK's registry ({@link AppUtils}) under the names of the web-view helper: its state, platform and helper. */
public final class Services {
    private static final Platform PLATFORM = new Platform();

    private Services() {
    }

    public static AppState appState() {
        return AppUtils.getAppState();
    }

    public static Platform platform() {
        return PLATFORM;
    }

    public static WebViewHelper webViewHelper() {
        return AppUtils.getDeviceUtils();
    }

    /** The platform's web-view pieces. */
    public static final class Platform {
        public String getDefaultUserAgent(Context context) {
            return WebSettings.getDefaultUserAgent(context);
        }

        public WebResourceResponse createWebResourceResponse(String mimeType, String encoding, int status, String reason,
                Map<String, String> headers, InputStream data) {
            return new WebResourceResponse(mimeType, encoding, status, reason, headers, data);
        }
    }
}
