package app.ads.internal;

import android.os.Build;

/** What the platform's crypto provider can do. */
public final class PlatformCheck {
    /** Before API 20 Android's AES-GCM takes its nonce as a plain IV parameter. */
    public static boolean allowsIvFallback() {
        return Build.VERSION.SDK_INT <= 19;
    }
}
