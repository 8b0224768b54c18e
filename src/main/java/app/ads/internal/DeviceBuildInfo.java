package app.ads.internal;

import android.os.Build;

import com.google.android.exoplayer2.util.Util;

/** The device's build values that the codec quirks check, and four-character codes (ExoPlayer's Util). */
public final class DeviceBuildInfo {
    public static final int sdkInt = Util.SDK_INT;
    public static final String device = Util.DEVICE;
    public static final String model = Util.MODEL;
    public static final String hardware = Build.HARDWARE;

    private DeviceBuildInfo() {
    }

    public static int toIntCode(String code) {
        return Util.getIntegerCodeForString(code);
    }
}
