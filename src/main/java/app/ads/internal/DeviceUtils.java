package app.ads.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/** Device helpers of the ad SDK: density conversions, the main-thread test, the device hash and the network state. */
public final class DeviceUtils {
    private DeviceUtils() {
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
}
