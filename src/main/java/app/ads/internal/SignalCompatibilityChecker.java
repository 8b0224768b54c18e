package app.ads.internal;

import android.content.Context;

import ads.webview.SignalInitCallback;

/** Whether a signal program version can run here: the check is on and the device's architecture has programs. */
public final class SignalCompatibilityChecker {
    private final ArchType archType;
    private final SignalInitCallback callback;
    private final boolean enabled;

    public SignalCompatibilityChecker(Context context, ArchType archType, SignalInitCallback callback, boolean enabled) {
        this.archType = archType;
        this.callback = callback;
        this.enabled = enabled;
    }

    public boolean isSupported(int version) {
        boolean supported = enabled && CpuAbiDetector.isUsable(archType);
        callback.onChecked(version, supported);
        return supported;
    }
}
