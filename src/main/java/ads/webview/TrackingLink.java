package ads.webview;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import app.config.flags.MeasurementService;

/**
 * The ad SDK's link to the app's analytics client: whether it runs, its app instance id, the click and impression
 * events it logs for an ad's tracking URL, the app version and device model that such a URL carries, and which URLs
 * are click or impression URLs (their path names the one or the other).
 */
public final class TrackingLink {
    public boolean isEnabled(Context context) {
        return MeasurementService.instance != null;
    }

    public String getAdvertisingId(Context context) {
        MeasurementService service = MeasurementService.instance;
        return service == null ? null : service.getCachedAppInstanceId();
    }

    public void recordClick(Context context, String appInstanceId) {
        logEvent("ad_click", appInstanceId);
    }

    public void recordImpression(Context context, String appInstanceId) {
        logEvent("ad_impression", appInstanceId);
    }

    private static void logEvent(String name, String appInstanceId) {
        MeasurementService service = MeasurementService.instance;
        if (service != null) {
            Bundle params = new Bundle();
            params.putString("app_instance_id", appInstanceId);
            service.logEventDefault("ads", name, params);
        }
    }

    public String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getDeviceModel(Context context) {
        return Build.MODEL;
    }

    public boolean isClickUrl(String url) {
        return pathOf(url).contains("click");
    }

    public boolean isImpressionUrl(String url) {
        return pathOf(url).contains("impression");
    }

    private static String pathOf(String url) {
        String path = android.net.Uri.parse(url).getPath();
        return path == null ? "" : path.toLowerCase(java.util.Locale.ROOT);
    }
}
