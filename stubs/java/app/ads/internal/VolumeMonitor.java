// Stand-in for the viewability library (it has no artifact): its volume monitor.
package app.ads.internal;

import ads.webview.AppUtils;

/** The app's volume, as the viewability sessions report it: none when the app muted the ads. */
public final class VolumeMonitor {
    private static final VolumeMonitor INSTANCE = new VolumeMonitor();

    public static VolumeMonitor getInstance() {
        return INSTANCE;
    }

    public float getVolume() {
        return AppUtils.audioSettings().isMuted() ? 0f : AppUtils.audioSettings().getVolume();
    }
}
