package app.ads.internal;

import android.app.KeyguardManager;
import android.content.Context;

/** Whether the device is secured by a lock screen. */
public final class SecurityChecks {
    private SecurityChecks() {
    }

    public static boolean isSecureContext(Context context) {
        KeyguardManager keyguard = context.getSystemService(KeyguardManager.class);
        return keyguard != null && keyguard.isDeviceSecure();
    }
}
