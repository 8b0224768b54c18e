package app.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import app.config.flags.MeasurementService;

/**
 * The ad SDK's link to the app's analytics client: whether it runs, its app instance id, the click and impression
 * events it logs for an ad's tracking URL, the app version and device model that such a URL carries, and which URLs
 * are click or impression URLs (their path names the one or the other). A shown ad is the analytics' current screen,
 * named after the screen it shows over, and its result (code and text) is reported as an event of its loader.
 */
public final class AdsService {
    public boolean isEnabled(Context context) {
        return MeasurementService.instance != null;
    }

    public boolean isAvailable(Context context) {
        return isEnabled(context);
    }

    public String getIdentifier(Context context) {
        return getAdvertisingId(context);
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

    public void sendReport(Context context, String appInstanceId, String loaderId, int code, String message) {
        Bundle params = new Bundle();
        params.putString("loader_id", loaderId);
        params.putInt("code", code);
        params.putString("message", message);
        logEvent("ad_result", appInstanceId, params);
    }

    /** The analytics' current screen while the ad shows: the ad's identifier. */
    public void openAd(Context context, String adIdentifier) {
        MeasurementService service = MeasurementService.instance;
        if (service != null && context instanceof Activity) {
            service.setCurrentScreen((Activity) context, adIdentifier, adIdentifier);
        }
    }

    /** The analytics' current screen name, which a shown ad's identifier starts with. */
    public String fetchAdId(Context context) {
        MeasurementService service = MeasurementService.instance;
        return service == null ? null : service.getCurrentScreenName();
    }

    private static void logEvent(String name, String appInstanceId) {
        logEvent(name, appInstanceId, new Bundle());
    }

    private static void logEvent(String name, String appInstanceId, Bundle params) {
        MeasurementService service = MeasurementService.instance;
        if (service != null) {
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
