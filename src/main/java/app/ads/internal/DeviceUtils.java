package app.ads.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import app.availability.AvailabilityUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/** Device helpers of the ad SDK: density conversions, the main-thread test, the device hash and the network state. */
public final class DeviceUtils {
    /** The helper that the client registry ({@link AdsClientFactory}) hands out. */
    public static final DeviceUtils INSTANCE = new DeviceUtils();

    private DeviceUtils() {
    }

    /** Pixels in density-independent pixels; the registry's callers name it three ways. */
    public int convertToDips(Context context, int pixels) {
        return toDp(context.getResources().getDisplayMetrics(), pixels);
    }

    public int convertToDp(Context context, int pixels) {
        return convertToDips(context, pixels);
    }

    public int pixelsToDp(Context context, int pixels) {
        return convertToDips(context, pixels);
    }

    /** Whether the services app is there, enabled and at least the version. */
    public static boolean isVersionAtLeast(Context context, int version) {
        return AvailabilityUtils.checkAvailability(context, version) == 0;
    }

    /** A large screen: at least 600 dp on its shorter side. */
    public static boolean isTabletDevice() {
        Configuration configuration = Resources.getSystem().getConfiguration();
        return configuration.smallestScreenWidthDp >= 600;
    }

    /** An emulator, where the SDK serves test ads. */
    public static boolean isTestDevice() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.PRODUCT.contains("sdk");
    }

    public static int dipToPixels(DisplayMetrics metrics, int dips) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, metrics);
    }

    public static int dipToPixels(Context context, int dips) {
        return dipToPixels(context.getResources().getDisplayMetrics(), dips);
    }

    public static int dpToPx(Context context, int dips) {
        return dipToPixels(context, dips);
    }

    public static int toDp(DisplayMetrics metrics, int pixels) {
        return Math.round(pixels / metrics.density);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** The MD5 of the text, in upper-case hex. */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** The short form of a text too long to log: its hash. */
    public static String toWatermark(String text) {
        return hash(text);
    }

    /** The hashed id of this device, as test-device settings name it. */
    public static String getMetaDataString(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return hash(id == null ? "emulator" : id);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Reports an event of the SDK: its reporting address is hidden, so the event goes to the SDK's log. */
    public static void sendPing(Context context, String version, String kind, android.os.Bundle event, boolean once,
            ads.webview.helper.PingCallback callback) {
        LogUtil.logDebug("ads event " + kind + " of " + version + ": " + event);
    }
}
